package com.welreno.ydlcommon.view

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a money input to one decimal point with at most two digits after it, e.g. "12.345"
 * cannot be typed past "12.34".
 */
class MoneyValueFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        val point = result.indexOf('.')
        if (point < 0) return null
        // a second point, or a third digit after the point, is refused
        if (result.indexOf('.', point + 1) >= 0 || result.length - point - 1 > 2) return ""
        return null
    }
}
