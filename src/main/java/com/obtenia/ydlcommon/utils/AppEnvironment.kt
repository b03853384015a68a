package com.obtenia.ydlcommon.utils

import com.obtenia.ydlcommon.base.BaseApp

/**
 * The environment the app runs against: the one chosen on the debug panel, else the build's.
 */
object AppEnvironment {

    @JvmStatic
    fun environment(): String = EnvironmentUtils.getHostEnvironment() ?: BaseApp.getInstance().configLoader.environment
}
