/*
 * Keeps the application context given to init, and falls back to YdlCommonApp.getApp() when init
 * was never called or was given null.
 */
package com.obtenia.audioim

import android.content.Context
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * 保存通话模块初始化时拿到的 Application Context
 */
object AudioImInitHolder {

    private var appContext: Context? = null

    val context: Context
        get() = appContext ?: YdlCommonApp.getApp()

    fun init(context: Context?) {
        appContext = context?.applicationContext
    }
}
