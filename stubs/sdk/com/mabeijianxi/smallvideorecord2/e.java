// Stand-in for small-video-record2's set-up class (com.mabeijianxi.smallvideorecord2.e, an
// obfuscated name), which no registry serves: keeps the folder recordings go to.
package com.mabeijianxi.smallvideorecord2;

public class e {

    static String videoDir;

    /** The folder MediaRecorderActivity writes its videos to. */
    public static void a(String dir) {
        videoDir = dir;
    }

    /** Debug logging; the stand-in logs nothing. */
    public static void a(boolean debugMode, String logPath) {
    }
}
