package com.obtenia.ydlcommon.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Status bar sizes and colours.
 */
class ScreenUtils2 {
    companion object {
        @JvmStatic
        fun getStatusBarHeight(context: Context?): Int = ScreenUtils.getStatusBarHeight(context)

        @JvmStatic
        fun setStatusBarColor(activity: Activity, colorRes: Int) {
            activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        }

        /** A screen on a white page: dark status bar icons. */
        @JvmStatic
        fun setupActivity(activity: Activity) = setLightStatusBar(activity, true)

        /** light: dark icons on a light status bar. */
        @JvmStatic
        fun setLightStatusBar(activity: Activity, light: Boolean) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = if (light) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
