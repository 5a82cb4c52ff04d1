package com.cyvatia.c2._comm.utils;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.cyvatia.c2._comm.app.AppConfig;

public class AnalyticsHelper {
    public static void initAnalytics() {
        MobclickAgent.b(AppConfig.debug);
        MobclickAgent.a(!AppConfig.debug);
    }

    public static void onActivityResume(Activity activity) {
        MobclickAgent.b(activity);
    }

    public static void onActivityPause(Activity activity) {
        MobclickAgent.a(activity);
    }

    public static void onEvent(String eventName) {
        MobclickAgent.a(eventName);
    }

    public static void onAppExit() {
        MobclickAgent.a();
    }
}
