package com.obtenia.m_live.play

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * The gesture detector's callbacks with nothing done by default, so the player's frame overrides
 * only the gestures it uses.
 */
interface GestureCallbacks : GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

    override fun onLongPress(e: MotionEvent) {}

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = false

    override fun onDoubleTap(e: MotionEvent): Boolean = false

    override fun onDoubleTapEvent(e: MotionEvent): Boolean = false
}
