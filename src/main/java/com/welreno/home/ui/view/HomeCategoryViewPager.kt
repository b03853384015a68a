/*
 * A ViewPager that takes every touch from its children and sorts each finished gesture by
 * direction. onTouchEvent records the down, latest and up points. On release it computes the angle
 * of the swipe and tells the parent whether it may intercept later touches. A release at the exact
 * down position is reported as a single tap to the registered OnSingleTouchListener instead of
 * being passed to ViewPager.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 *  描述：首页横向滑动模块 重写onInterceptTouchEvent()
 */
class HomeCategoryViewPager : ViewPager{
    private val downPoint: PointF
    private val lastPoint: PointF
    private  val upPoint: PointF
    /**
     * Holds at most one listener; a later setOnSingleTouchListener replaces it, and while it is
     * null, taps are consumed without notice.
     */
    private var touchListener: OnSingleTouchListener? = null

    constructor(context: Context):super(context){
        downPoint = PointF()
        lastPoint = PointF()
        upPoint = PointF()
    }
    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet){
        downPoint = PointF()
        lastPoint = PointF()
        upPoint = PointF()
    }

    private fun notifySingleTouch() {
        if (touchListener != null)
            touchListener!!.onSingleTouch()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true sends every gesture to this pager's onTouchEvent, so child pages never
        // receive touches directly.
        return true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Updated on every event, so at ACTION_UP it equals the up point.
        lastPoint.x = ev.x
        lastPoint.y = ev.y
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downPoint.x = ev.x
            downPoint.y = ev.y
        }
        ev.action
        if (ev.action == MotionEvent.ACTION_UP) {
            upPoint.x = ev.x
            upPoint.y = ev.y
            val xLength = Math.abs(upPoint.x - downPoint.x)
            val yLength = Math.abs(upPoint.y - downPoint.y)
            val distance = Math.sqrt((xLength * xLength + yLength * yLength).toDouble())
            // The angle is measured from the horizontal. A drag of 30px across and 40px down gives
            // a distance of 50 and asin(0.8), about 53 degrees, which counts as vertical.
            val radians = Math.asin(yLength / distance)
            val angle = Math.round(radians / Math.PI * 180)
            //滑动判断
            //上移
            if (upPoint.y < downPoint.y && angle > 45) {
                Log.d("onTouchEvent-ACTION_UP", "角度:" + angle + ", 動作:上")
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (upPoint.y > downPoint.y && angle > 45) {//下移
                Log.d("onTouchEvent-ACTION_UP", "角度:" + angle + ", 動作:下")
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (upPoint.x < downPoint.x && angle <= 45) {//左移
                Log.d("onTouchEvent-ACTION_UP", "角度:" + angle + ", 動作:左")
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (upPoint.x > downPoint.x && angle <= 45) {//右移
                Log.d("onTouchEvent-ACTION_UP", "角度:" + angle + ", 動作:右")
                parent.requestDisallowInterceptTouchEvent(true)
            }

            // Because lastPoint holds the up position here, this is true only when the finger
            // lifted exactly where it went down. The event is then consumed without being passed
            // to ViewPager.
            if (downPoint.x == lastPoint.x && downPoint.y == lastPoint.y) {
                //单击事件
                notifySingleTouch()
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * 设置触屏监听
     */
    fun setOnSingleTouchListener(onSingleTouchListener: OnSingleTouchListener) {
        touchListener = onSingleTouchListener
    }


    interface OnSingleTouchListener {
        fun onSingleTouch()
    }
}
