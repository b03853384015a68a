package com.welreno.ydlcommon.utils

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat

object ViewUtils {

    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Views whose params carry no margins are left untouched, and no layout is requested.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    /** Shows the view */
    fun show(v: View?) {
        v?.visibility = View.VISIBLE
    }

    fun visible(v: View?) = show(v)

    fun i(v: View?) = show(v)

    /** Takes the view out of the layout */
    fun hide(v: View?) {
        v?.visibility = View.GONE
    }

    fun gone(v: View?) = hide(v)

    fun d(v: View?) = hide(v)

    /** Draws the view in grey (a saturation-0 layer), as on days of mourning */
    fun applyFilter(v: View?) {
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        v?.setLayerType(View.LAYER_TYPE_HARDWARE, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
    }

    fun clearFilter(v: View?) {
        v?.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /** Puts the drawable left of the text, at its own size */
    fun setDrawableLeft(tv: TextView?, drawableRes: Int) {
        tv ?: return
        val d = ContextCompat.getDrawable(tv.context, drawableRes)
        d?.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        tv.setCompoundDrawables(d, null, null, null)
    }

    fun setDrawable(tv: TextView?, drawableRes: Int) = setDrawableLeft(tv, drawableRes)

    fun hideKeyboard(v: View?) {
        v ?: return
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /** The search box's rolling words: a selected single-line text scrolls as a marquee */
    fun initSearchMarquee(v: View?) {
        if (v is TextView) {
            v.isSingleLine = true
            v.ellipsize = TextUtils.TruncateAt.MARQUEE
            v.marqueeRepeatLimit = -1
        }
        v?.isSelected = true
    }

    /** The search box's text: one line, cut at the end */
    fun initSearchText(tv: TextView?) {
        tv ?: return
        tv.isSingleLine = true
        tv.ellipsize = TextUtils.TruncateAt.END
    }

    /** Inside another page's search the page's own title bar is not shown */
    fun adjustTitleView(v: View?) = hide(v)

    fun bindEmptyText(tv: TextView?) {
        tv?.text = "暂无相关内容"
    }

    /** Draws the view in its own hardware layer while it animates. */
    fun hardwareLayer(v: View?) {
        v?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    fun clearHardwareLayer(v: View?) {
        v?.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
