/*
 * Status-bar helpers: setTranslucent draws the content under a transparent status bar and can pad
 * one view down by the bar's height, and setLightStatusBar adds dark status-bar text.
 */
package com.obtenia.ydlcommon.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 沉浸式状态栏
 */
class ImmersiveUtils {

    /** 状态栏高度（像素），取不到时为 0 */
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework's dimension by name; an id of 0 means it was not found.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    companion object {
        @JvmStatic
        val instance = ImmersiveUtils()

        /** 内容延伸到状态栏下，状态栏透明；view 不为空时给它让出状态栏的高度 */
        @JvmStatic
        fun setTranslucent(activity: Activity, view: View?) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // This flag is needed for statusBarColor to take effect, which is why the translucent
            // flag is cleared first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            // This replaces every systemUiVisibility flag, so call setLightStatusBar after this
            // method or its flag is lost.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Adds to the existing top padding, so calling it twice on one view pads it twice.
            view?.setPadding(view.paddingLeft, view.paddingTop + instance.getStatusBarHeight(activity), view.paddingRight, view.paddingBottom)
        }

        /** 状态栏文字用深色 */
        @JvmStatic
        fun setLightStatusBar(activity: Activity) {
            // The light-status-bar flag exists only from API 23; older devices keep the bar as it
            // is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decor = activity.window.decorView
                decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
}
