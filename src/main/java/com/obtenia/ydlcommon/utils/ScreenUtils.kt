/*
 * Converts dp to px and reads the screen width and the status and navigation bar heights from
 * Android's own dimension resources; dp, dpToPx and the paired height names are aliases.
 */
package com.obtenia.ydlcommon.utils

import android.content.Context
import android.content.res.Resources

/**
 * Screen sizes and dp conversions, read from the system display metrics.
 */
object ScreenUtils {

    /** The screen width in px. */
    @JvmStatic
    val screenWidth: Int
        @JvmName("screenWidthPx") get() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(): Int = screenWidth

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun statusBarHeight(context: Context?): Int = getStatusBarHeight(context)

    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int = systemDimen(context, "navigation_bar_height")

    /**
     * Without a context the system resources are used; a dimension the platform lacks gives 0.
     */
    private fun systemDimen(context: Context?, name: String): Int {
        val resources = context?.resources ?: Resources.getSystem()
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
