/*
 * Lets horizontal drags reach child views instead of starting a pull-to-refresh. The finger-down
 * point is stored, and each later move compares horizontal against vertical distance from it. When
 * horizontal distance is larger, interception is declined; otherwise SwipeRefreshLayout decides as
 * usual.
 */
package com.obtenia.ydlcommon.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * SwipeRefreshLayout不区分横向和纵向的滑动，这里在横向滑动时不拦截事件
 */
class DirectionalSwipeRefreshLayout(ctx: Context, attrs: AttributeSet) :
    SwipeRefreshLayout(ctx, attrs) {

    /**
     * 记录刚刚手指落下时的坐标
     */
    private var mPreDownX = 0f
    /**
     * Set only on ACTION_DOWN, so every move in the gesture is measured from the same starting
     * point.
     */
    private var mPreDownY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录手指按下的位置
                mPreDownX = ev.x
                mPreDownY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // 如果我们手指横向的移动大于纵向的移动，我们就交给子View进行处理
                val moveX = ev.x
                val moveY = ev.y
                // Example: down at (100,100), move to (130,110) gives 30 > 10, so the children get
                // the move. Equal distances fall through to the superclass.
                if (abs(moveX - mPreDownX) > abs(moveY - mPreDownY)) {
                    return false
                }
            }
        }
        //当不是横向移动的事件的时候，比如我们上下移动，就会执行父类的方法，下拉刷新还是正常的
        return super.onInterceptTouchEvent(ev)
    }
}
