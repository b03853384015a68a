/*
 * Computes a dialog width as 85% of the shorter screen side, so it matches in portrait and
 * landscape.
 */
package com.welreno.ydlcommon.picker.util;

import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.ydlcommon.app.YdlCommonApp;

/**
 * 弹框工具
 *
 */

public class DialogUtil {

    private static final double RATIO = 0.85;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getDialogWidth() {
        // When PatchProxy reports a redirect for this method, its dispatched value is returned
        // instead.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 10817, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 10817, new Class[0], Integer.TYPE)).intValue();
        }
        DisplayMetrics dm = YdlCommonApp.INSTANCE.getApp().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Keep the shorter side.
        if (screenWidth > screenHeight) {
            screenWidth = screenHeight;
        }
        // The cast truncates; for 1080x1920 pixels, 1080 * 0.85 = 918.0 gives 918.
        return (int) (screenWidth * RATIO);
    }

}
