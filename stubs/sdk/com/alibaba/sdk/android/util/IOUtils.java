package com.alibaba.sdk.android.util;

import java.io.Closeable;

/**
 * Stand-in for the Alibaba SDK kernel's IOUtils: closing a stream without throwing.
 */
public class IOUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
