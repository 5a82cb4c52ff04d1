package com.alibaba.sdk.android.trace;

import android.util.Log;

import com.alibaba.sdk.android.message.Message;

/**
 * Stand-in for the Alibaba SDK kernel's logger: writes to the Android log.
 */
public class AliSDKLogger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, Message message, Throwable t) {
        Log.e(tag, message == null ? "" : message.code + " " + message.message, t);
    }
}
