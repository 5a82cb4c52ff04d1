// Stand-in for the function bridge (com.app.bridge.FunctionBridge), which no registry serves: a
// call names a function and hands it a text and a flag; it runs the function registered under
// that name, if any, on the calling thread.
package com.app.bridge;

import java.util.HashMap;
import java.util.Map;

public class FunctionBridge {

    public interface Function {
        void call(String text, boolean flag);
    }

    private static FunctionBridge instance;

    private final Map<String, Function> functions = new HashMap<>();

    public static synchronized FunctionBridge getInstance() {
        if (instance == null) {
            instance = new FunctionBridge();
        }
        return instance;
    }

    /** Registers function under name, replacing any before it; null removes it. */
    public synchronized void register(String name, Function function) {
        if (function == null) {
            functions.remove(name);
        } else {
            functions.put(name, function);
        }
    }

    public void callFunction(String text, String name, boolean flag) {
        Function function;
        synchronized (this) {
            function = functions.get(name);
        }
        if (function != null) {
            function.call(text, flag);
        }
    }
}
