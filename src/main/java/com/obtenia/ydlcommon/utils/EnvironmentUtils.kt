package com.obtenia.ydlcommon.utils

import android.content.Context
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * The back-end environment chosen on the debug panel ("test", "auto_test", "new_test", "prod"),
 * kept over restarts; null until one is chosen.
 */
object EnvironmentUtils {

    private const val SP_NAME = "ydl_environment"
    private const val KEY_HOST = "host_environment"

    @JvmStatic
    fun getHostEnvironment(): String? =
            YdlCommonApp.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_HOST, null)

    @JvmStatic
    fun setHostEnvironment(environment: String) {
        YdlCommonApp.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_HOST, environment).apply()
    }
}
