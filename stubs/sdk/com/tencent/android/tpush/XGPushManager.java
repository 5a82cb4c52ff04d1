// Stand-in for the XG (Xinge) push SDK's entry point (com.tencent.android.tpush), which no registry
// serves. There is no push server: registerPush answers, on the main thread, with a device token
// made once and kept on the device (the account, "*" to unbind, would go to the server). Arriving
// notifications are handed in through handleNotifaction (by a test here) and go to the kept
// notification callback.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {

    private static final String TAG = "XGPush";

    private static XGPushNotifactionCallback notifactionCallback;

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    /** The callback gets the device token. */
    public static void registerPush(Context context, final String account, final XGIOperateCallback callback) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        if (XGPushConfig.debug) {
            Log.d(TAG, "registerPush account=" + account + " token=" + token);
        }
        if (callback == null) {
            return;
        }
        final String deviceToken = token;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken, 0);
            }
        });
    }

    /**
     * Delivers an arriving notification: to the kept callback if one is set, otherwise it shows
     * itself.
     */
    public static void handleNotifaction(final XGNotifaction notifaction) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (notifactionCallback != null) {
                    notifactionCallback.handleNotify(notifaction);
                } else {
                    notifaction.doNotify();
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
