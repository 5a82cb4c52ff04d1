package com.taobao.tae.sdk.trace;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TAE SDK's TraceHelper: times a named step from begin to end and logs the result.
 */
public class TraceHelper {
    private static final Map<String, Long> starts = new HashMap<String, Long>();

    public static synchronized void begin(String name) {
        starts.put(name, System.currentTimeMillis());
    }

    /** Milliseconds since begin(name); 0 when the step was never begun. */
    public static synchronized long elapsed(String name) {
        Long start = starts.get(name);
        return start == null ? 0 : System.currentTimeMillis() - start;
    }

    public static synchronized void end(String name, String message) {
        starts.remove(name);
        Log.d("TraceHelper", name + " " + message);
    }

    public static String buildMessage(String module, long elapsed, String result) {
        return module + " " + result + " in " + elapsed + " ms";
    }
}
