// Stand-in for the composeaudio voice recorder (zty.composeaudio.Tool.Recorder), which no registry
// serves. There is no microphone here: it records silence, writing 16-bit mono 44.1 kHz PCM (88200
// bytes a second) for the time between startRecord and stopRecord. The listener hears, on the main
// thread, the start, the elapsed time every 200 ms and, before stopRecord returns when that is
// called on the main thread, the final time and the finish (or the failure).
package zty.composeaudio.Tool.Recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zty.composeaudio.Tool.Interface.VoiceRecorderOperateInterface;

public class RecorderManager {

    private static final int BYTES_PER_SECOND = 44100 * 2;
    private static final long TICK_MS = 200;
    private static RecorderManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String path;
    private VoiceRecorderOperateInterface listener;
    private long startTime;
    private boolean recording;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                listener.recordVoiceStateChanged(0, SystemClock.elapsedRealtime() - startTime);
                mainHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public static synchronized RecorderManager getInstance() {
        if (instance == null) {
            instance = new RecorderManager();
        }
        return instance;
    }

    public void startRecord(String path, VoiceRecorderOperateInterface listener) {
        if (recording) {
            return;
        }
        this.path = path;
        this.listener = listener;
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                RecorderManager.this.listener.recordVoiceBegin();
                mainHandler.postDelayed(ticker, TICK_MS);
            }
        });
    }

    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        mainHandler.removeCallbacks(ticker);
        final long elapsed = SystemClock.elapsedRealtime() - startTime;
        final VoiceRecorderOperateInterface listener = this.listener;
        boolean written;
        try {
            writeSilence(path, elapsed * BYTES_PER_SECOND / 1000 / 2 * 2);
            written = true;
        } catch (IOException e) {
            written = false;
        }
        final boolean success = written;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.recordVoiceStateChanged(0, elapsed);
                    listener.recordVoiceFinish();
                } else {
                    listener.recordVoiceFail();
                }
            }
        });
    }

    private static void writeSilence(String path, long bytes) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] zeros = new byte[BYTES_PER_SECOND];
            while (bytes > 0) {
                int n = (int) Math.min(zeros.length, bytes);
                out.write(zeros, 0, n);
                bytes -= n;
            }
        } finally {
            out.close();
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
