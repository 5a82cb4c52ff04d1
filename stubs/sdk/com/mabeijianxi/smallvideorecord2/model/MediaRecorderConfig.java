// Stand-in for small-video-record2's recorder settings (com.mabeijianxi.smallvideorecord2.model),
// which no registry serves; its builder is a_2. The stand-in recorder, with no camera, uses only
// the width and the longest length; the builder takes the other values and keeps none of them.
package com.mabeijianxi.smallvideorecord2.model;

import java.io.Serializable;

public class MediaRecorderConfig implements Serializable {

    private final int width;
    private final int maxDurationMs;

    private MediaRecorderConfig(a_2 builder) {
        width = builder.width;
        maxDurationMs = builder.maxDurationMs;
    }

    public int getWidth() {
        return width;
    }

    public int getMaxDurationMs() {
        return maxDurationMs;
    }

    public static class a_2 {
        private int width = 480;
        private int maxDurationMs = 10 * 1000;

        /** Video width in pixels. */
        public a_2 f(int width) {
            this.width = width;
            return this;
        }

        /** Longest recording, in milliseconds. */
        public a_2 d(int maxDurationMs) {
            this.maxDurationMs = maxDurationMs;
            return this;
        }

        public a_2 a(int value) {
            return this;
        }

        public a_2 b(int value) {
            return this;
        }

        public a_2 c(int value) {
            return this;
        }

        public a_2 e(int value) {
            return this;
        }

        public MediaRecorderConfig a() {
            return new MediaRecorderConfig(this);
        }
    }
}
