package com.welreno.ydlcommon.utils

import android.content.res.Resources

/**
 * The screen's width in pixels.
 */
object ScreenUtil {
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels
}
