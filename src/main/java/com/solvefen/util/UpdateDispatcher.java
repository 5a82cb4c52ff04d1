/*
 * Sends an update request to FunctionBridge under the name "UpdateFunction", together with a
 * boolean flag. An empty title is ignored. The call always runs on the main thread: it runs at
 * once when the caller is already there, and is posted there otherwise.
 */
package com.solvefen.util;

import android.os.Handler;
import android.os.Looper;

import com.app.bridge.FunctionBridge;

public class UpdateDispatcher {

    public static void requestUpdate(String updateTitle){
        // The plain form always passes false as the flag.
        requestUpdateFlagged(updateTitle, false);
    }

    public static void requestUpdateFlagged(final String updateTitle, final boolean flag){
        if(Utils.isEmpty(updateTitle)){
            return;
        }
        // the bridge must be called on the main thread
        if (Utils.isMainThread()) {
            FunctionBridge.getInstance().callFunction(updateTitle, "UpdateFunction", flag);
        } else {
            // When posted, the caller returns before the bridge is called.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    FunctionBridge.getInstance().callFunction(updateTitle, "UpdateFunction", flag);
                }
            });
        }
    }
}
