/*
 * Shows short toasts with the application context, so they can be called without an activity. Each
 * call creates a new Toast and stores it in the static field; the previous toast is not cancelled.
 */
package com.cyvatia.c2._comm.utils;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.cyvatia.c2._comm.app.AppConfig;

public class ToastUtils {

    private static Toast toast;

    @SuppressLint("ShowToast")
    public static void showToast(CharSequence showText) {
        toast = Toast.makeText(AppConfig.getApp(), showText, Toast.LENGTH_SHORT);
        toast.show();
    }

    @SuppressLint("ShowToast")
    public static void showToast(int resId) {
        toast = Toast.makeText(AppConfig.getApp(), resId, Toast.LENGTH_SHORT);
        toast.show();
    }
}
