/*
 * Both sizes come from the given context's resources, so they follow that context's current
 * configuration.
 */
package com.welreno.ydlcommon.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
