package com.alibaba.sdk.android.app;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba SDK kernel's AppContextFactory: one AppContext per SDK id.
 */
public enum AppContextFactory {
    INSTANCE;

    private final Map<String, AppContext> contexts = new HashMap<String, AppContext>();

    public synchronized AppContext getAppContext(String alibabaSdkId) {
        AppContext context = contexts.get(alibabaSdkId);
        if (context == null) {
            context = new AppContext(alibabaSdkId);
            contexts.put(alibabaSdkId, context);
        }
        return context;
    }
}
