/*
 * Reads strings and booleans, and writes booleans, in the private preferences file
 * "ydl_common_sp", separate from PrefUtils's "ydl_prefs". The file is fetched from YdlCommonApp's
 * application on each access.
 */
package com.obtenia.ydlcommon.utils

import android.content.Context
import android.content.SharedPreferences
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * 应用级 SharedPreferences 读写
 */
object SpUtils {

    private const val SP_NAME = "ydl_common_sp"

    private val sp: SharedPreferences
        get() = YdlCommonApp.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defValue: String? = null): String? = sp.getString(key, defValue)

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putBoolean(key, value).apply()
    }
}
