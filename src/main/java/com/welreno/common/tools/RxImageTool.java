/*
 * Converts dp to whole pixels with the system resources' display density; dip2px only forwards to
 * dp2px.
 */
package com.welreno.common.tools;

import android.content.res.Resources;

/**
 * Size conversions by the screen's density.
 */
public class RxImageTool {

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }
}
