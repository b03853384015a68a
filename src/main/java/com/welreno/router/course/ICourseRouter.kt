package com.welreno.router.course

import android.app.Activity
import routerbase.IRouterProvider

interface ICourseRouter : IRouterProvider {

    /**
     * 关闭播放
     */
    fun closePlayer()

    /**
     * 话题相关
     */
    fun courseTopic(courseDetailActivity: Activity, temp_sid_link: String)

    /**
     * Lets callers read the playback state before choosing pause or play.
     */
    fun isPlaying(): Boolean

    /**
     * 暂停音乐相关
     */
    fun pause()

    /**
     * 播放音乐
     */
    fun play()

    /**
     * 开启音乐播放
     */
    fun startCoursePlayPage(context: Activity, sid: Int)
}
