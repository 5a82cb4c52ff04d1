/*
 * Typed get and put wrappers over one private SharedPreferences file. Each call fetches the file
 * through prefs, so no instance is held, and each put is a single apply.
 */
package com.cyvatia.c2._comm.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <B>SharedPrefsHelper</B> 本地配置存取
 * All values live in one private preferences file. Writes use apply, so a read right after a
 * write already sees the new value.
 */
public class SharedPrefsHelper {

    private static final String PREFS_NAME = "c2_prefs";

    /**
     * Context.getSharedPreferences caches by name, so repeated lookups return the same object.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply returns before the disk write finishes and reports no failure.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // A key stored under another type makes the getter throw ClassCastException.
        return prefs(context).getString(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
