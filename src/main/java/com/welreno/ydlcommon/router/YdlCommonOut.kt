package com.welreno.ydlcommon.router

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.constant.YdlConstants
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.pay.PayActivity
import com.welreno.ydlcommon.pay.PayParams

/**
 * What the common module hands out to the other modules: the H5 addresses, the global settings
 * that the splash screen fetched, the install channel.
 */
class YdlCommonOut {
    companion object {

        val API_HOST_H5: String
            get() = YdlConstants.getAPI_HOST_H5()

        fun getYUYDETAIL(): String = YdlConstants.getYUYDETAIL()

        /** Kept in the module's memory store, where the pay screen reads it too. */
        var globalInfo: GlobalInfo?
            get() = YdlDataManager.getRam().globalInfo
            set(value) {
                YdlDataManager.getRam().globalInfo = value
            }

        /** Opens the pay screen; the caller hears of the payment in onActivityResult(requestCode). */
        fun startPayActivity(context: Context, payParams: PayParams, requestCode: Int) {
            val activity = context as Activity
            activity.startActivityForResult(PayActivity.newIntent(activity, payParams), requestCode)
        }

        /** The install channel: the manifest's UMENG_CHANNEL meta-data, "android" without it. */
        fun getChannelName(): String {
            val app = YdlCommonApp.getApp()
            val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            return info.metaData?.getString("UMENG_CHANNEL") ?: "android"
        }
    }
}
