// Stand-in for the APM Insight log (com.apm.insight.log): lines go to logcat.
package com.apm.insight.log;

import android.util.Log;

public final class VLog {
    private VLog() {
    }

    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
