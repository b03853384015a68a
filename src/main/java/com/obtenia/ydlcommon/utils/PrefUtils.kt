/*
 * Stores strings in the private preferences file "ydl_prefs" of the application given by
 * YdlCommonApp, looking the file up on every call; put is an alias of putString.
 */
package com.obtenia.ydlcommon.utils

import android.content.Context
import android.content.SharedPreferences
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * 应用的本地键值存储
 */
object PrefUtils {

    private const val NAME = "ydl_prefs"

    private fun prefs(): SharedPreferences = YdlCommonApp.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String?): String? = prefs().getString(key, null)

    @JvmStatic
    fun putString(key: String?, value: String?) {
        prefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun put(key: String?, value: String?) {
        putString(key, value)
    }
}
