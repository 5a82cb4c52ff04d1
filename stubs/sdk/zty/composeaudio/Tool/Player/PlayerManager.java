// Stand-in for the composeaudio voice player (zty.composeaudio.Tool.Player), which no registry
// serves: plays one file at a time through the platform MediaPlayer.
package zty.composeaudio.Tool.Player;

import android.media.MediaPlayer;

import zty.composeaudio.Tool.Interface.VoicePlayerInterface;

public class PlayerManager {

    private static PlayerManager instance;

    private MediaPlayer player;
    /** Empty while nothing plays, never null. */
    private String playingPath = "";

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public synchronized String getPlayingPath() {
        return playingPath;
    }

    public synchronized boolean isPlaying() {
        return player != null;
    }

    public synchronized void play(String path, VoicePlayerInterface listener) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (Exception e) {
            mediaPlayer.release();
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        mediaPlayer.start();
        player = mediaPlayer;
        playingPath = path;
    }

    public synchronized void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingPath = "";
    }
}
