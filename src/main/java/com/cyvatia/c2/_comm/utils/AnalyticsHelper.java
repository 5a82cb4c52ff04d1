/*
 * Thin static wrappers over the Umeng MobclickAgent, used for setup, activity resume and pause
 * tracking, and signing the user profile in and out.
 */
package com.cyvatia.c2._comm.utils;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.cyvatia.c2._comm.app.AppConfig;

public class AnalyticsHelper {
    public static void initAnalytics() {
        MobclickAgent.setDebugMode(AppConfig.debug);
        // Crash capture is turned on only in non-debug builds.
        MobclickAgent.setCatchUncaughtExceptions(!AppConfig.debug);
    }

    public static void onActivityResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onActivityPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public static void onEvent(String eventName) {
        // Despite the method name, this records a profile sign-in with the given string as the
        // account id, not a custom event.
        MobclickAgent.onProfileSignIn(eventName);
    }

    public static void onAppExit() {
        MobclickAgent.onProfileSignOff();
    }
}
