/*
 * Converts dp to pixels with the system display density. The int forms round half up: 10 dp at
 * density 2.75 is 27.5, which becomes 28 px.
 */
package com.welreno.common.tools;

import android.content.res.Resources;

/**
 * dp to pixels by the screen's density.
 */
public class DimenUtils {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return (int) (dpToPx(dp) + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }
}
