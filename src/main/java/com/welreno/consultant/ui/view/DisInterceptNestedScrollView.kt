/*
 * Returning false from onInterceptTouchEvent lets every touch reach the children first; the view
 * scrolls only on events they leave unconsumed.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 不拦截触摸事件的 NestedScrollView：里面的筛选标签照常收到点击与横向滑动
 */
class DisInterceptNestedScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
