package com.alibaba.sdk.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba SDK kernel's AlibabaSDK entry: the per-module properties that
 * HotpatchUtils reads (group + key). Nothing is preset; a value is there once setProperty set it.
 */
public class AlibabaSDK {
    private static final Map<String, String> properties = new HashMap<String, String>();

    public static synchronized String getProperty(String group, String key) {
        return properties.get(group + "." + key);
    }

    public static synchronized void setProperty(String group, String key, String value) {
        properties.put(group + "." + key, value);
    }
}
