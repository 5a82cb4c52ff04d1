/*
 * Two small checks: whether a string is empty, and whether the caller runs on the main thread.
 */
package com.solvefen.util;

import android.os.Looper;

public class Utils {

    /**
     * Null or "" counts as empty; blanks do not.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
