/*
 * Shows one video player view in a draggable foreground floating window through EasyFloat, keyed
 * by FLOAT_TAG. createVideoFloat puts the player in a centered 160x120 dp frame, keeps it in
 * floatingPlayer and shows the window. Tapping the window resumes playback. When the window is
 * dismissed, the callback releases the player's current player and clears the reference.
 * releaseIfShown closes the window from any thread.
 */
package com.welreno.course.coursePlay.video

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.lzf.easyfloat.enums.ShowPattern
import com.obtenia.ydlcommon.utils.ActivityManager

import com.lzf.easyfloat.EasyFloat


/**
 * 视频漂浮窗
 */
object FloatVideoHelper {
    const val FLOAT_TAG = "course_video_player"

    /**
     * Holds a view inside a singleton, hence the lint suppression; it is cleared only in the
     * dismiss callback.
     */
    @SuppressLint("StaticFieldLeak")
    private var floatingPlayer: YdlListGSYVideoPlayer? = null

    /**
     * Called on each tap of the floating layout; resumes the hosted player, clears its touch flag
     * and restarts its timer task.
     */
    private fun onFloatClick(videoPlayerView: YdlListGSYVideoPlayer, view: View) {
        videoPlayerView.onVideoResume()
        videoPlayerView.setIsTouchWiget(false)
        videoPlayerView.restartTimerTask()
    }

    /**
     * 释放漂浮窗
     */
    private fun releaseFloatPlayer() {
        EasyFloat.dismiss(FLOAT_TAG, true)
        floatingPlayer?.currentPlayer?.release()
    }

    /**
     * 创建播放器漂浮窗口
     */
    fun createVideoFloat(videoPlayerView: YdlListGSYVideoPlayer) {
        // Kept so that the dismiss callback and releaseFloatPlayer can reach this player.
        floatingPlayer = videoPlayerView
        val videoLayout = FrameLayout(Utils.getApp())
        val videoPlayerLayoutParams = FrameLayout.LayoutParams(SizeUtils.dp2px(160f), SizeUtils.dp2px(120f))
        videoPlayerLayoutParams.gravity = Gravity.CENTER
        videoLayout.addView(videoPlayerView,videoPlayerLayoutParams)
        EasyFloat.with(Utils.getApp())
                .setLayout(videoLayout) {
                    onFloatClick(videoPlayerView, it)
                }
                .setShowPattern(ShowPattern.FOREGROUND)
                .setTag(FLOAT_TAG)
                .setDragEnable(true)
                .setLocation(SizeUtils.dp2px(10f),(ScreenUtils.getScreenHeight() * 0.7).toInt())
                .registerCallback {
                    dismiss {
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
            if (!EasyFloat.isShow(FLOAT_TAG))
                return
            val currentActivity = ActivityManager.getInstance().getCurrentActivity()
            currentActivity?.let {
                // Release runs on the UI thread; with no current activity, nothing is released.
                currentActivity.runOnUiThread {
                    releaseFloatPlayer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
