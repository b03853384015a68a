/*
 * Declares the FM router, which queries and controls playback through isPlaying, getFmId, pause,
 * replay and closePlayer, and builds FM detail Intents.
 */
package com.welreno.router.fm

import android.app.Activity
import android.content.Intent
import routerbase.IRouterProvider

interface IFMRouter : IRouterProvider {

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean

    /**
     * 获取当前正在播放的FM id
     */
    fun getFmId(): Int

    /**
     * 关闭FM相关页面和播放
     */
    fun closePlayer()

    /**
     * 根据FM id获取FM详情的intent
     */
    fun fmDetailIntent(activity: Activity, id: Int, isSplash: Boolean): Intent

    /**
     * Same as the overload above but without the isSplash flag.
     */
    fun fmDetailIntent(activity: Activity, id: Int): Intent

    /**
     * 暂停音乐相关
     */
    fun pause()

    /**
     * 重新播放
     */
    fun replay()
}
