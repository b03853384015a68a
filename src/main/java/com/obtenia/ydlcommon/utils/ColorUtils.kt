package com.obtenia.ydlcommon.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Colours and drawables from resources, and the blend of two colours.
 */
object ColorUtils {

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    /** The colour ratio of the way from start to end, each channel (alpha too) mixed alike, as "#AARRGGBB". */
    @JvmStatic
    fun blendColor(start: String, end: String, ratio: Float): String {
        val from = Color.parseColor(start)
        val to = Color.parseColor(end)
        val r = ratio.coerceIn(0f, 1f)
        fun mix(a: Int, b: Int) = (a + (b - a) * r + 0.5f).toInt()
        return "#%08X".format(Color.argb(
            mix(Color.alpha(from), Color.alpha(to)),
            mix(Color.red(from), Color.red(to)),
            mix(Color.green(from), Color.green(to)),
            mix(Color.blue(from), Color.blue(to))
        ))
    }
}
