/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the helpers the player's callers use.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

public final class CommonUtil {

    private CommonUtil() {
    }

    /** Whether the activity is in landscape. */
    public static boolean getCurrentScreenLand(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Milliseconds as mm:ss, or h:mm:ss from an hour on. */
    public static String stringForTime(long timeMs) {
        if (timeMs <= 0) return "00:00";
        long total = timeMs / 1000;
        long seconds = total % 60, minutes = (total / 60) % 60, hours = total / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** Hides (or shows again) the action bar and, with statusBar, the status bar, for full screen. */
    public static void hideSupportActionBar(android.content.Context context, boolean actionBar, boolean statusBar) {
        if (!(context instanceof androidx.appcompat.app.AppCompatActivity)) return;
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) context;
        androidx.appcompat.app.ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            if (actionBar) bar.hide();
            else bar.show();
        }
        if (statusBar) activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
