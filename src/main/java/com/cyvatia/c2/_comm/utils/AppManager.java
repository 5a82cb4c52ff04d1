/*
 * Keeps an app-wide stack of open activities behind a lazily made single instance. Screens are
 * pushed with addActivity and taken out with removeActivity, and the other methods read or finish
 * whatever the stack holds.
 */
package com.cyvatia.c2._comm.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * <B>AppManager</B> 应用的Activity栈管理
 * BaseActivity adds each screen on create and removes it on destroy, so the top of the stack is
 * the screen opened last that is still alive.
 */
public class AppManager {
    private static AppManager instance;
    /**
     * Holds strong references, so an activity stays reachable until removeActivity is called for
     * it.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The most recently added live screen, or null when none is open.
     */
    public Activity currentActivity() {
        // Walks from the top down and skips screens already finishing; e.g. a stack of A then B,
        // with B finishing, gives A.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every tracked screen and empties the stack. Screens started but not yet created
     * are not in the stack and stay open.
     */
    public void finishAllActivities() {
        // Copies and clears the stack before any finish call, so the loop walks a fixed array even
        // if removeActivity runs meanwhile.
        Activity[] activities = activityStack.toArray(new Activity[0]);
        activityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Same as exitApp: both only call finishAllActivities.
     */
    public void finishAll() {
        finishAllActivities();
    }

    /**
     * 退出应用：关闭所有界面
     */
    public void exitApp() {
        finishAllActivities();
    }
}
