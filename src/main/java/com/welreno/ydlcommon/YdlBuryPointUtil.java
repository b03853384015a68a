package com.welreno.ydlcommon;

import com.welreno.common.tools.LogUtil;

/**
 * The app's own tracking points: clicks and page views, written to the log.
 */
public class YdlBuryPointUtil {

    public static void sendClick(String point) {
        LogUtil.d("click " + point);
    }

    public static void sendPv(String page) {
        LogUtil.d("pv " + page);
    }

    /** Marks the start of a new signed-in session. */
    public static void reLogin() {
        LogUtil.d("relogin");
    }
}
