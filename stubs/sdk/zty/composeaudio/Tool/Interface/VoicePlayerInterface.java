// Stand-in for the composeaudio player listener (zty.composeaudio.Tool.Interface), which no
// registry serves. The app hands one to PlayerManager.play but neither implements nor calls any of
// its members, so it has none here.
package zty.composeaudio.Tool.Interface;

public interface VoicePlayerInterface {
}
