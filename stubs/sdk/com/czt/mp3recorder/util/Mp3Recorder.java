// Stand-in for the mp3recorder library's recorder (com.czt.mp3recorder.util), which no registry
// serves. There is no microphone or MP3 encoder here: it records silence. a() starts, b() stops and
// writes the MP3 file (silent 32 kbit/s mono 44.1 kHz frames) for the time between them; c() is the
// file's path. The listener hears onUpdate with the elapsed milliseconds every 200 ms on the main
// thread, and at the stop the final onUpdate and onStop (or onError), also on the main thread.
package com.czt.mp3recorder.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3Recorder {

    public interface AudioRecordListener {
        void onError(Exception e);

        void onUpdate(long duration);

        void onStop(String filePath);
    }

    private static final long TICK_MS = 200;
    /** MPEG-1 Layer III, no CRC, 32 kbit/s, 44.1 kHz, mono: 104 bytes and 1152 samples a frame. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x10, (byte) 0xC4};
    private static final int FRAME_BYTES = 104;

    private final String filePath;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AudioRecordListener listener;
    private long startTime;
    private boolean recording;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                if (listener != null) {
                    listener.onUpdate(SystemClock.elapsedRealtime() - startTime);
                }
                mainHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public Mp3Recorder(String filePath) {
        this.filePath = filePath;
    }

    public void a(AudioRecordListener listener) {
        this.listener = listener;
    }

    /** Starts recording; fails when the file's folder cannot be made. */
    public void a() throws IOException {
        if (recording) {
            return;
        }
        File parent = new File(filePath).getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        mainHandler.postDelayed(ticker, TICK_MS);
    }

    /** Stops recording and writes the file; a write failure goes to the listener's onError. */
    public void b() throws IOException {
        if (!recording) {
            return;
        }
        recording = false;
        mainHandler.removeCallbacks(ticker);
        final long elapsed = SystemClock.elapsedRealtime() - startTime;
        Exception error = null;
        try {
            writeSilentMp3(filePath, elapsed);
        } catch (IOException e) {
            error = e;
        }
        if (listener == null) {
            return;
        }
        final AudioRecordListener target = listener;
        final Exception failure = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    target.onError(failure);
                } else {
                    target.onUpdate(elapsed);
                    target.onStop(filePath);
                }
            }
        });
    }

    public String c() {
        return filePath;
    }

    private static void writeSilentMp3(String path, long millis) throws IOException {
        long frames = (millis * 44100 / 1000 + 1151) / 1152;
        byte[] frame = new byte[FRAME_BYTES];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        FileOutputStream out = new FileOutputStream(path);
        try {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } finally {
            out.close();
        }
    }
}
