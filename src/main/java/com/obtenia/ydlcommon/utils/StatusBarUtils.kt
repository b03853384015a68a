package com.obtenia.ydlcommon.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import status.StatusViewOptions

/**
 * The status bar: its height, its colour, and whether its icons are dark (on a light bar) or light.
 */
object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    /** The page draws under a see-through status bar */
    @JvmStatic
    fun setTransparent(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setStatusBarColor(activity, Color.TRANSPARENT)
    }

    /** Dark icons, for a light bar */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Light icons, for a dark bar */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    @JvmStatic
    fun setDarkFont(activity: Activity) = setLightMode(activity)

    @JvmStatic
    fun setLightFont(activity: Activity) = setDarkMode(activity)

    /** Puts a status-bar-high view of the options' colour above content; gives back the holder and that view. */
    @JvmStatic
    fun addStatusView(activity: Activity, content: View, options: StatusViewOptions): Array<View> {
        val holder = LinearLayout(activity)
        holder.orientation = LinearLayout.VERTICAL
        val statusView = View(activity)
        statusView.setBackgroundColor(Color.parseColor(options.statusColor))
        holder.addView(statusView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)))
        holder.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        if (options.blackFont) setLightMode(activity) else setDarkMode(activity)
        return arrayOf(holder, statusView)
    }
}
