package com.welreno.router.course

import android.app.Activity
import android.content.Context
import android.content.Intent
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

    /**
     * 课程首页，tab 为打开时显示的页
     */
    fun toCourseList(context: Context, tab: Int)

    fun courseIntent(activity: Activity): Intent

    /**
     * isSplash: opened from the splash screen, so leaving it goes on to the main screen.
     */
    fun courseIntent(context: Context, isSplash: Boolean): Intent
}
