/*
 * Holds the state of the course whose audio is playing in one process-wide object, and forwards
 * play, pause and shutdown to MusicPlayerHelper. Callers set course_id, playType and musicControl.
 * The notification click listener registered on first access uses them to reopen the play screen,
 * and onDestroy clears them so that reopening stops.
 */
package com.welreno.ydlcommon.course

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.harvie.musicPlayer.MusicPlayerHelper
import com.harvie.musicPlayer.player.NotifyClickListener
import com.harvie.musicPlayer.service.HMusicPlayService
import com.welreno.ydlcommon.app.YdlCommonApp

@SuppressLint("StaticFieldLeak")
object CoursePlayer {
    val TAG = "CoursePlayer"
    var mContext: Application = YdlCommonApp.getApp()
    var course_id = 0
    var playType = 0
    var headUrl: String? = null
    var musicControl: HMusicPlayService.MusicController? = null
    /**
     * Reports false while no controller has been attached.
     */
    fun isPlaying(): Boolean {
        if (musicControl != null) {
            return musicControl!!.isPlaying
        }
        return false
    }

    fun pause() {
        MusicPlayerHelper.pause(mContext)
    }

    fun play() {
        MusicPlayerHelper.start(mContext)
    }

    init {
        MusicPlayerHelper.setListener(object : NotifyClickListener {
            override fun notifyDetailClick() {
                startCoursePlayActivity(mContext, 1)
            }
        })
    }

    fun startCoursePlayActivity(act: Context?, from: Int) {
        // act is only null-checked, and the route opens only for a positive course_id.
        // FLAG_ACTIVITY_NEW_TASK lets it start from the application context.
        if (act != null && course_id > 0) {
            ARouter
                .getInstance()
                .build("/course/play")
                .withInt("course_id", course_id)
                .withInt("course_type", playType)
                .withInt("from", from)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }
    }

    fun onDestroy(context: Context) {
        course_id = 0
        headUrl = null
        musicControl?.pause()
        musicControl = null
        MusicPlayerHelper.stopService(context)
    }
}
