/*
 * An AppBarLayout that logs its touch events and refuses to intercept move events whose y is at
 * least 300, leaving those moves to its children; every other event follows AppBarLayout's default
 * handling.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.appbar.AppBarLayout
import ul.ToastUtil2

class CanScrollAppbar(context: Context, attrs: AttributeSet) : AppBarLayout(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ToastUtil2.log("aaaaa"+"dispatchTouchEvent"+ev?.y)
        return super.dispatchTouchEvent(ev)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ToastUtil2.log("aaaaa"+"onInterceptTouchEvent"+ev?.y)
        if (ev?.action == MotionEvent.ACTION_MOVE) {
            ToastUtil2.log("aaaaa" + ev.y)
            // y is relative to this view, so only moves in the lower part of the bar are passed
            // through.
            if (ev.y >= 300f) {
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }



    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
