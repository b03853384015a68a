package com.obtenia.ydlcommon.utils

import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * Guards against repeated taps, and builds texts that start with an icon.
 */
object ClickUtils {
    private const val FAST_CLICK_MS = 500L
    private const val FAST_DOUBLE_CLICK_MS = 1000L

    private var lastClickTime = 0L
    private var lastDoubleClickTime = 0L

    /** true when the previous tap came less than 500 ms ago; the caller then drops this one. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClickTime != 0L && now - lastClickTime < FAST_CLICK_MS
        lastClickTime = now
        return fast
    }

    /** As isFastClick, with a window of one second. */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastDoubleClickTime != 0L && now - lastDoubleClickTime < FAST_DOUBLE_CLICK_MS
        lastDoubleClickTime = now
        return fast
    }

    /** The text with the drawable iconRes drawn before it, at the icon's own size. */
    @JvmStatic
    fun spanWithIcon(iconRes: Int, text: String?): SpannableString {
        val span = SpannableString("  " + (text ?: ""))
        val drawable = ContextCompat.getDrawable(Utils.getApp(), iconRes) ?: return span
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        span.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    @JvmStatic
    fun buildIconText(iconRes: Int, text: String?): SpannableString = spanWithIcon(iconRes, text)
}
