package com.welreno.ydlcommon.utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {

    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Views whose params carry no margins are left untouched, and no layout is requested.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

}
