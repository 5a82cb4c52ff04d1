// Stand-in for the XG (Xinge) push SDK's settings (com.tencent.android.tpush), which no registry
// serves. Debug mode makes XGPushManager log what it does.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
