/*
 * Static readers of device facts: brand and model joined by one space, the Android release string,
 * and the display width in pixels from the context's resources.
 */
package com.welreno.common.tools;

import android.content.Context;
import android.os.Build;

/**
 * Facts about the device.
 */
public class RxDeviceTool {

    public static String getBuildBrandModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
