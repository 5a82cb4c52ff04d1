// Stand-in for the audio engine (com.audio.engine.AudioEngine), which no registry serves. play opens
// the engine's working folder: it makes the folder and points AppFlags.appName, the prefix the
// audio screens build their working file paths on, at it. There is nothing else to start, so
// prepare has nothing to do.
package com.audio.engine;

import android.content.Context;

import com.app.config.AppFlags;

import java.io.File;

public class AudioEngine {

    private static AudioEngine instance;

    private final Context context;

    private AudioEngine(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AudioEngine(context.getApplicationContext());
        }
    }

    public static synchronized AudioEngine getInstance() {
        return instance;
    }

    /** Opens the working folder dir, without one the app's files folder. Runs off the main thread. */
    public void play(String dir) {
        File folder = dir != null ? new File(dir) : context.getFilesDir();
        folder.mkdirs();
        AppFlags.appName = folder.getAbsolutePath() + File.separator;
    }

    public void prepare() {
    }
}
