// Stand-in for the composeaudio recorder listener (zty.composeaudio.Tool.Interface), which no
// registry serves; RecorderManager calls it on the main thread.
package zty.composeaudio.Tool.Interface;

public interface VoiceRecorderOperateInterface {

    void recordVoiceBegin();

    void recordVoiceStateChanged(int maxAmplitude, long recordTimeMillS);

    void recordVoiceFail();

    void recordVoiceFinish();

    void giveUpRecordVoice();

    void recoverRecordVoice();

    void prepareGiveUpRecordVoice();
}
