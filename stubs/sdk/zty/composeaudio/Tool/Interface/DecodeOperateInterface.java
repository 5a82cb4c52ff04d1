// Stand-in for the composeaudio decode listener (zty.composeaudio.Tool.Interface), which no
// registry serves; com.app.util.AudioProcessor.decode calls it on the main thread.
package zty.composeaudio.Tool.Interface;

public interface DecodeOperateInterface {

    /** progress runs 0 to 100. */
    void updateDecodeProgress(int progress);

    void decodeSuccess();

    void decodeFail();
}
