package com.alibaba.sdk.android.util;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;

/**
 * Stand-in for the Alibaba SDK kernel's CommonUtils: the name of the current process.
 */
public class CommonUtils {

    /**
     * The process name as the system knows it; read from /proc/self/cmdline before Android 9.
     * Null when it can't be read.
     */
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            byte[] buffer = new byte[256];
            int len = in.read(buffer);
            if (len <= 0) {
                return null;
            }
            int end = 0;
            while (end < len && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, "UTF-8").trim();
        } catch (Exception e) {
            return null;
        } finally {
            IOUtils.closeQuietly(in);
        }
    }
}
