package com.obtenia.m_live.utils

import android.view.View

/**
 * Keyboard helpers of the live room.
 */
object KeyboardUtils {
    /** Focuses the view and shows the keyboard after the delay (once the panel has settled). */
    fun showSoftInput(view: View, delayMillis: Long) {
        view.postDelayed({
            view.requestFocus()
            com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view)
        }, delayMillis)
    }
}
