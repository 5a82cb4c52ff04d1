// Stand-in for the image selector library's setup class (com.yuyh.library.imgsel.b.c, an
// obfuscated name), which no registry serves: keeps the application context.
package com.yuyh.library.imgsel.b;

import android.content.Context;

public class c {

    private static Context context;

    public static void a(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
