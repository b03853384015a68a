package com.obtenia.ydlcommon.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tells a screen when the soft keyboard comes up or goes down, with its height: the part of the
 * window that the keyboard covers.
 */
object KeyboardUtils {

    interface KeyboardListener {
        fun keyBoardShow(height: Int)

        fun keyBoardHide(height: Int)
    }

    @JvmStatic
    fun register(activity: Activity, listener: KeyboardListener) {
        val root = activity.window.decorView
        var shownHeight = 0
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val covered = root.height - visible.bottom
            // less than a fifth of the window is taken by bars, not by the keyboard
            val height = if (covered > root.height / 5) covered else 0
            if (height != shownHeight) {
                if (height > 0) listener.keyBoardShow(height) else listener.keyBoardHide(shownHeight)
                shownHeight = height
            }
        })
    }
}
