package com.welreno.course.coursePlay.video

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.u0_2
import com.lzf.easyfloat.enums.ShowPattern
import com.obtenia.ydlcommon.utils.ActivityManager

import jb.b_2

import ld.o0_2
import ld.s_2

/**
 * 视频漂浮窗
 */
object FloatVideoHelper {
    /**
     * The same tag creates the float and later looks it up for release.
     */
    const val FLOAT_TAG = "course_video_player"

    /**
     * The object keeps a View in a static field, so the reference must be dropped when the float
     * is dismissed.
     */
    @SuppressLint("StaticFieldLeak")
    private var floatingPlayer: YdlListGSYVideoPlayer? = null

    private fun onFloatClick(videoPlayerView: YdlListGSYVideoPlayer, view: View) {
        videoPlayerView.R()
        videoPlayerView.setIsTouchWiget(false)
        videoPlayerView.restartTimerTask()
    }

    /**
     * 释放漂浮窗
     */
    private fun releaseFloatPlayer() {
        b_2.a.f(FLOAT_TAG, true)
        floatingPlayer?.currentPlayer?.release()
    }

    /**
     * 创建播放器漂浮窗口
     */
    fun createVideoFloat(videoPlayerView: YdlListGSYVideoPlayer) {
        floatingPlayer = videoPlayerView
        val videoLayout = FrameLayout(o0_2.o())
        val videoPlayerLayoutParams = FrameLayout.LayoutParams(s_2.S(160f), s_2.S(120f))
        videoPlayerLayoutParams.gravity = Gravity.CENTER
        videoLayout.addView(videoPlayerView,videoPlayerLayoutParams)
        b_2.a.R(o0_2.o())
                .setLayout(videoLayout) {
                    onFloatClick(videoPlayerView, it)
                }
                .setShowPattern(ShowPattern.FOREGROUND)
                .setTag(FLOAT_TAG)
                .setDragEnable(true)
                .setLocation(s_2.S(10f),(u0_2.g() * 0.7).toInt())
                .registerCallback {
                    dismiss {
                        // Release playback before dropping the reference; once it is null the
                        // player can no longer be reached to stop it.
                        floatingPlayer?.currentPlayer?.release()
                        floatingPlayer = null
                    }
                }
                .show()
    }

    /**
     * 关闭视频窗口
     */
    fun releaseIfShown() {
        try {
            //没有漂浮页则直接返回
            if (!b_2.a.z(FLOAT_TAG))
                return
            val currentActivity = ActivityManager.getInstance().currentActivity
            currentActivity?.let {
                // The release is posted to the UI thread; with no current activity nothing is
                // released.
                currentActivity.runOnUiThread {
                    releaseFloatPlayer()
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, so closing the float never throws to the caller.
            e.printStackTrace()
        }
    }
}
