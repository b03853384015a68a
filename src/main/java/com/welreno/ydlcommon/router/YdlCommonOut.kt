package com.welreno.ydlcommon.router

import android.content.pm.PackageManager
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.constant.YdlConstants

/**
 * What the common module hands out to the other modules: the H5 addresses, the global settings
 * that the splash screen fetched, the install channel.
 */
class YdlCommonOut {
    companion object {

        val API_HOST_H5: String
            get() = YdlConstants.getAPI_HOST_H5()

        fun getYUYDETAIL(): String = YdlConstants.getYUYDETAIL()

        @Volatile
        var globalInfo: GlobalInfo? = null

        /** The install channel: the manifest's UMENG_CHANNEL meta-data, "android" without it. */
        fun getChannelName(): String {
            val app = YdlCommonApp.getApp()
            val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            return info.metaData?.getString("UMENG_CHANNEL") ?: "android"
        }
    }
}
