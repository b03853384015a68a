package com.obtenia.ydlcommon.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.obtenia.ydlcommon.base.BaseApp

/**
 * This device's id (Android ID), which the speech services report with the user.
 */
object DeviceUtils {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String =
            Settings.Secure.getString(BaseApp.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
