package com.ut.mini.core;

import android.util.Log;

/**
 * Stand-in for the UT analytics (com.ut.mini) log sender (obfuscated name). There is no analytics
 * server here: each log is written to the Android log under the tag "UT".
 */
public class b_2 {
    private static final b_2 instance = new b_2();

    public static b_2 a() {
        return instance;
    }

    /** Sends one serialised log of the given type. */
    public void a(String data, String type) {
        Log.d("UT", type + " " + data);
    }
}
