// Stand-in for the lib_zxing set-up call (com.uuzuche.lib_zxing.activity), which no registry
// serves: keeps the screen density, which CaptureActivity sizes its views by.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    static float density = 1f;

    public static void initDisplayOpinion(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
