/*
 * Keeps one floating player view in the app window and shows it or hides it depending on whether
 * either player reports playback. The view and its WindowManager live in companion state shared by
 * all callers. The first show builds and attaches the view through initView. After that, show and
 * hide only change its visibility, and removeView detaches it so that the next show builds a new
 * one.
 */
package com.welreno.ydlcommon.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.welreno.ydlcommon.course.CoursePlayer
import com.welreno.ydlcommon.fm.MyPlayer
import com.welreno.ydlcommon.view.PlayerFloatView

class PlayerFloatHelper {
    companion object {

        @SuppressLint("StaticFieldLeak")
        private var mPlayerFloatView: PlayerFloatView? = null
        private var wm: WindowManager? = null

        /**
         * 根据音频状态显示/隐藏 悬浮球
         */
        fun showIfPlaying(context: Context) {

            // Either source counts, so the ball stays visible while the FM player or the course
            // player is playing.
            val isPlaying = MyPlayer.getInstance().isPlaying || CoursePlayer.isPlaying()
            if (isPlaying) {
                show(context)
            } else {
                hide()
            }
            //刷新当前播放状态
            mPlayerFloatView?.updatePlayState()
        }

        fun show(context: Context) {
            if (mPlayerFloatView == null) {
                initView(context)
            }
            mPlayerFloatView?.visibility = View.VISIBLE
            mPlayerFloatView?.setPlayingState()
        }

        fun hide() {
            // Leaves the view attached to the window, so a later show only has to make it visible
            // again.
            mPlayerFloatView?.visibility = View.GONE
        }

        fun isShow(): Boolean {
            return mPlayerFloatView != null && mPlayerFloatView!!.visibility == View.VISIBLE
        }

        fun removeView() {
            if (mPlayerFloatView != null) {
                wm?.removeView(mPlayerFloatView)
                // Clearing the reference is what makes the next show call initView again, using
                // the Context passed to that call.
                mPlayerFloatView = null
            }
        }

        fun setPlayingState() {
            mPlayerFloatView?.setPlayingState()
        }

        fun updatePlayState() {
            mPlayerFloatView?.updatePlayState()
        }

        private fun initView(context: Context) {
            mPlayerFloatView = PlayerFloatView(context)
            wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val wmParams = mPlayerFloatView?.wmParams
            //设置window type
            wmParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION
            //设置图片格式，效果为背景透明
            wmParams?.format = PixelFormat.RGBA_8888
            //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
            wmParams?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

            //调整悬浮窗显示的停靠位置为左侧置顶
            wmParams?.gravity = Gravity.LEFT or Gravity.TOP
            val outSize = Point()
            wm?.defaultDisplay?.getSize(outSize)
            wmParams?.x = 0
            // The integer maths multiplies first; a display 1920 pixels tall gives y = 5760 / 4 =
            // 1440.
            wmParams?.y = outSize.y * 3 / 4

            // 设置悬浮窗口长宽数据
            wmParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
            wmParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Attached once per created view; calling this again for the same view would add it a
            // second time.
            wm?.addView(mPlayerFloatView, wmParams)
        }

    }

}
