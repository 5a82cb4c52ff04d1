/*
 * Converts dp values to pixels and reads the screen size from the context's display metrics; the
 * other methods either forward to dp2px or read one field of those metrics.
 */
package com.cyvatia.c2._comm.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * <B>DensityUtils</B> 尺寸换算与屏幕尺寸
 */
public class DensityUtils {

    public static float dp2px(Context context, float dp) {
        // Multiplies dp by the metrics density without rounding, e.g. 16 dp at density 3.0 gives
        // 48.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
