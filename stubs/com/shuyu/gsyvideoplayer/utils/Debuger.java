/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's debug log.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Logs every message, where the library logs only after debugging is enabled.
 */
public final class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfLog(String log) {
        Log.d(TAG, String.valueOf(log));
    }

    public static void printfWarning(String log) {
        Log.w(TAG, String.valueOf(log));
    }
}
