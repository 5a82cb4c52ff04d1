package com.ut.mini.core.d;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for the UT analytics (com.ut.mini) log serialiser (obfuscated name): turns a log map
 * into "key=value" pairs joined by '&', keys and values URL-encoded, null keys skipped and null
 * values written empty. Null for a null map; empty for a map with nothing to write.
 */
public class b_2 {

    public static String b(Map map) {
        if (map == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (entry.getKey() == null) {
                continue;
            }
            if (out.length() > 0) {
                out.append('&');
            }
            out.append(encode(String.valueOf(entry.getKey()))).append('=');
            if (entry.getValue() != null) {
                out.append(encode(String.valueOf(entry.getValue())));
            }
        }
        return out.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
