/*
 * Gives modules one shared wrapper around the running application from YdlCommonApp. The wrapper
 * is made on first request and kept in a static field. Config, ConfigLoader and GlobalConfig are
 * small value holders. The channel type and environment are fixed strings, while the app name and
 * debug flag are read from the package's ApplicationInfo on each call.
 */
package com.obtenia.ydlcommon.base

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * 各模块取应用上下文与配置的入口：包着正在运行的 Application，另给出渠道、环境和全局配置
 */
class BaseApp private constructor(base: Context) : ContextWrapper(base) {

    /** 渠道配置 */
    class Config(private val channelType: String) {
        fun getChannelType(): String = channelType
    }

    /** 服务端环境：test、auto_test、new_test 为测试环境，其余为线上 */
    class ConfigLoader(val environment: String)

    /** 全局配置 */
    class GlobalConfig(private val appName: String, private val debug: Boolean) {
        fun getAppName(): String = appName
        fun isDebug(): Boolean = debug
    }

    /**
     * Fixed to "prod"; nothing here changes it.
     */
    val configLoader = ConfigLoader("prod")

    fun getConfig(): Config = Config("android")

    /**
     * The debug flag is true when FLAG_DEBUGGABLE is set in the application's flags.
     */
    fun getGlobalConfig(): GlobalConfig = GlobalConfig(
            applicationInfo.loadLabel(packageManager).toString(),
            applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

    companion object {
        private var current: BaseApp? = null

        // Every accessor below goes through this method and returns the same wrapper once it
        // exists.
        @JvmStatic
        fun getApp(): BaseApp = current ?: BaseApp(YdlCommonApp.getApp()).also { current = it }

        @JvmStatic
        fun getInstance(): BaseApp = getApp()

        @JvmStatic
        fun getContext(): Context = getApp()

        @get:JvmName("app")
        val app: BaseApp
            get() = getApp()

        @get:JvmName("instance")
        val instance: BaseApp
            get() = getApp()

        val appContext: Context
            get() = getApp()
    }
}
