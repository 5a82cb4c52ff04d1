/*
 * Sends error messages, with their throwable, to the Android log under one fixed tag.
 */
package com.app.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "AppLog";

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
