package com.obtenia.ydlcommon.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The text with the drawable as a small picture before it (for example the question mark before a
 * question's title).
 */
fun View.getClickBitmap(@DrawableRes drawableRes: Int, text: String?): CharSequence {
    val out = SpannableString("  " + (text ?: ""))
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return out
    val size = (16 * resources.displayMetrics.density).toInt()
    drawable.setBounds(0, 0, size, size)
    out.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return out
}
