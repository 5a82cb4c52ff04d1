/*
 * Tracks whether any activity of the app is visible through one lifecycle callback registered on
 * the Application, and tells a single listener when that changes. The count passes 1 on the way up
 * and 0 on the way down. When moving between two screens, the new one starts before the old one
 * stops, so the count never reaches 0 and nothing is reported.
 */
package com.cyvatia.c2._comm.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * <B>AppFrontBackHelper</B> 应用前后台切换监听
 * Counts started activities: the first start reports the app coming to the front, the last stop
 * reports it going to the back.
 */
public class AppFrontBackHelper {

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    private OnAppStatusListener listener;
    /**
     * Changed only in lifecycle callbacks, which Android delivers on the main thread.
     */
    private int startedCount = 0;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1 && listener != null) {
                listener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Guards against a stop with no matching start, such as one for an activity started
            // before register was called, so the count never goes negative.
            if (startedCount > 0) {
                startedCount--;
            }
            if (startedCount == 0 && listener != null) {
                listener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public void register(Application application, OnAppStatusListener listener) {
        // The listener is stored before the callbacks are registered, so it is in place for the
        // first callback; a later register call replaces it.
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }
}
