package com.alibaba.mobileim;

import android.app.Application;
import android.content.Context;

import com.alibaba.wxlib.util.SysUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba IM SDK's entry point YWAPI. There is no IM server: init keeps the
 * application, and each account (user id + app key) gets one YWIMKit whose data lives in memory.
 */
public class YWAPI {
    private static Application application;
    private static final Map<String, YWIMKit> kits = new HashMap<String, YWIMKit>();

    /**
     * appKey is ignored here, whereas the SDK's init sets itself up for that key.
     */
    public static void init(Application app, String appKey) {
        application = app;
    }

    /** The kit of this account, created on first request. */
    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = userId + "\n" + appKey;
        YWIMKit kit = kits.get(key);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            kits.put(key, kit);
        }
        return kit;
    }

    /** The application given to init, else the one given to SysUtil. */
    static Context getApplication() {
        return application != null ? application : SysUtil.getApplication();
    }
}
