// Stand-in for the audio decode and mix engine (com.app.util.AudioProcessor), which no registry
// serves. There is no codec here. decode writes the asked span as silent PCM (16-bit mono 44.1 kHz,
// 88200 bytes a second); compose writes the mix as silent MP3 frames (32 kbit/s mono 44.1 kHz) as
// long as the voice PCM, which the recorder stand-in records silent anyway. Each runs on its own
// thread and reports progress, then success or failure, on the main thread.
package com.app.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zty.composeaudio.Tool.Interface.ComposeAudioInterface;
import zty.composeaudio.Tool.Interface.DecodeOperateInterface;

public class AudioProcessor {

    private static final int PCM_BYTES_PER_SECOND = 44100 * 2;
    private static final byte[] MP3_FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x10, (byte) 0xC4};
    private static final int MP3_FRAME_BYTES = 104;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Decodes seconds startSecond to endSecond of the music file at src into PCM at dst. */
    public static void decode(final String src, final String dst, final int startSecond, final int endSecond,
                              final DecodeOperateInterface listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int seconds = Math.max(0, endSecond - startSecond);
                try {
                    if (!new File(src).isFile()) {
                        throw new IOException("no file " + src);
                    }
                    FileOutputStream out = open(dst);
                    try {
                        byte[] second = new byte[PCM_BYTES_PER_SECOND];
                        for (int i = 0; i < seconds; i++) {
                            out.write(second);
                            final int progress = (i + 1) * 100 / seconds;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.updateDecodeProgress(progress);
                                }
                            });
                        }
                    } finally {
                        out.close();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.decodeSuccess();
                        }
                    });
                } catch (IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.decodeFail();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Mixes the voice PCM with the music PCM (weights voiceWeight and musicWeight, the music moved
     * by musicOffset bytes) into the MP3 file at dst.
     */
    public static void compose(final String voicePcm, final String musicPcm, final String dst, final boolean flag,
                               final float voiceWeight, final float musicWeight, final int musicOffset,
                               final ComposeAudioInterface listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File voice = new File(voicePcm);
                    if (!voice.isFile() || !new File(musicPcm).isFile()) {
                        throw new IOException("missing input");
                    }
                    long frames = (voice.length() / 2 + 1151) / 1152;
                    byte[] frame = new byte[MP3_FRAME_BYTES];
                    System.arraycopy(MP3_FRAME_HEADER, 0, frame, 0, MP3_FRAME_HEADER.length);
                    FileOutputStream out = open(dst);
                    try {
                        int reported = 0;
                        for (long i = 0; i < frames; i++) {
                            out.write(frame);
                            final int progress = (int) ((i + 1) * 100 / frames);
                            if (progress >= reported + 10 || i == frames - 1) {
                                reported = progress;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.updateComposeProgress(progress);
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.composeSuccess();
                        }
                    });
                } catch (IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.composeFail();
                        }
                    });
                }
            }
        }).start();
    }

    private static FileOutputStream open(String path) throws IOException {
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new FileOutputStream(path);
    }
}
