/*
 * Stand-in for the in-house CXZ base library (com.chengxuanzhang.lib): debug logging, off unless
 * debug is set.
 */
package com.chengxuanzhang.lib.util;

import android.util.Log;

public class LogUtil {
    public static boolean debug = true;
    private static final String TAG = "CXZ";

    public static void D(String msg) {
        if (debug) Log.d(TAG, String.valueOf(msg));
    }

    public static void I(String msg) {
        if (debug) Log.i(TAG, String.valueOf(msg));
    }
}
