/*
 * Keeps the four notification action strings as compile-time constants in the companion, so
 * senders and handlers share them without an instance. onBind returns null, so the service cannot
 * be bound and is only started.
 */
package com.welreno.fm.oldplayer

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * FM 播放服务：播放期间常驻；通知栏的播放、暂停、详情、关闭按钮发出下面的广播（带 play_type=fm），
 * 由 MusicPlayerReceiver 处理
 */
class MusicPlayerService : Service() {

    companion object {
        const val ACTION_PLAY = "com.welreno.fm.action.PLAY"
        const val ACTION_PAUSE = "com.welreno.fm.action.PAUSE"
        const val ACTION_DETAIL = "com.welreno.fm.action.DETAIL"
        const val ACTION_STOP = "com.welreno.fm.action.STOP"
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
