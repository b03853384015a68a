// Stand-in for the company's video player library (com.obtenia.player, not published): a view that
// hands its touches to a gesture detector.
package com.obtenia.player.api

import android.view.GestureDetector
import android.view.MotionEvent

interface TouchEventHandler {
    var gestureDetector: GestureDetector?

    fun handleGesture(event: MotionEvent): Boolean = gestureDetector?.onTouchEvent(event) ?: false

    /** The event's action for the log, e.g. "ACTION_DOWN". */
    fun actionName(event: MotionEvent): String = MotionEvent.actionToString(event.actionMasked)
}
