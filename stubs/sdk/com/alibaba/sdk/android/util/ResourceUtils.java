package com.alibaba.sdk.android.util;

import android.content.Context;

/**
 * Stand-in for the Alibaba SDK kernel's ResourceUtils: a resource id of the application looked up
 * by type and name (0 when absent).
 */
public class ResourceUtils {

    public static int getIdentifier(String type, String name) {
        Context context = currentApplication();
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The running application, as the framework's ActivityThread holds it. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
