// Stand-in for the composeaudio mixing listener (zty.composeaudio.Tool.Interface), which no
// registry serves; com.app.util.AudioProcessor.compose calls it on the main thread.
package zty.composeaudio.Tool.Interface;

public interface ComposeAudioInterface {

    /** progress runs 0 to 100. */
    void updateComposeProgress(int progress);

    void composeSuccess();

    void composeFail();
}
