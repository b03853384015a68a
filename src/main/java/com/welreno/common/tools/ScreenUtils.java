/*
 * Reads the pixel width, pixel height and density from the given context's resource display
 * metrics, so the values follow that context's current configuration.
 */
package com.welreno.common.tools;

import android.content.Context;

/**
 * The screen's width and height in pixels and its density.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
