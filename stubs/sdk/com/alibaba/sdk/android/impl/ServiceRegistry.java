package com.alibaba.sdk.android.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Alibaba SDK kernel's service registry: services registered under their types
 * with properties, looked up by type and an optional property filter.
 */
public class ServiceRegistry {

    private static class Entry {
        final Object service;
        final Map<String, String> properties;

        Entry(Object service, Map<String, String> properties) {
            this.service = service;
            this.properties = properties;
        }
    }

    private final Map<Class<?>, List<Entry>> services = new HashMap<Class<?>, List<Entry>>();

    public synchronized void registerService(Class<?>[] types, Object service, Map<String, String> properties) {
        Map<String, String> copy = properties == null ? new HashMap<String, String>() : new HashMap<String, String>(properties);
        for (Class<?> type : types) {
            List<Entry> list = services.get(type);
            if (list == null) {
                list = new ArrayList<Entry>();
                services.put(type, list);
            }
            list.add(new Entry(service, copy));
        }
    }

    /**
     * The first service registered under the type whose properties hold every entry of the
     * filter; a null filter matches any. Null when none matches.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> type, Map<String, String> filter) {
        List<Entry> list = services.get(type);
        if (list == null) {
            return null;
        }
        for (Entry entry : list) {
            if (filter == null || entry.properties.entrySet().containsAll(filter.entrySet())) {
                return (T) entry.service;
            }
        }
        return null;
    }
}
