package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welreno.ydlcommon.app.YdlCommonApp;

/**
 * Text values kept on the device across starts (caches and small settings); "" when absent.
 */
public class SharedPreferencesEditor {

    private static SharedPreferences preferences() {
        return YdlCommonApp.INSTANCE.getApp().getSharedPreferences("ydl_cache", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }
}
