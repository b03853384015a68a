/*
 * Static wrappers over android.util.Log. One-argument forms log under the fixed tag, two-argument
 * forms under the tag given. d, log and debug write at debug level, i and info at info, and e at
 * error. String.valueOf turns a null message into the text null, so Log always gets a string.
 */
package com.welreno.common.tools;

import android.util.Log;

/**
 * Log output under one tag (or the caller's).
 */
public class LogUtil {

    private static final String TAG = "welreno";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
