/* Stand-in for the Umeng analytics SDK: events and page times are only written to the log. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d("umeng", "event " + eventId);
    }

    public static void onResume(Context context) {
        Log.d("umeng", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("umeng", "pause " + context.getClass().getSimpleName());
    }

    public static void setDebugMode(boolean debug) {
    }
}
