/*
 * Runs as a foreground service that keeps itself alive with a minimal, ongoing notification. On
 * creation it logs, asks the current activity, if there is one, to check notification permission
 * with empty callbacks, and then calls startForegroundNotification. That method builds the
 * notification through createNotification and records the call with CallLogger. Binding is not
 * offered, since onBind returns null.
 */
package com.obtenia.ydlcommon.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import com.obtenia.ydlcommon.utils.ActivityManager
import com.obtenia.ydlcommon.utils.LogUtil
import com.obtenia.ydlcommon.utils.PermissionUtils
import logger.CallLogger

class AudioService : Service() {
    fun createNotification(context: Context): Notification {
        val builder: Notification.Builder
        // From API 26 a notification must belong to a channel, so the channel is created on every
        // call; creating an existing channel ID again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("EasyFloat", "系统悬浮窗", NotificationManager.IMPORTANCE_MIN)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            builder = Notification.Builder(context, "EasyFloat").setCategory(
                Notification.CATEGORY_SERVICE
            )
        } else {
            // Before channels, minimum priority takes the place of IMPORTANCE_MIN; category and
            // priority are set only from API 24, and older versions get a bare builder.
            builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Notification.Builder(context).setCategory(Notification.CATEGORY_SERVICE)
                    .setPriority(Notification.PRIORITY_MIN)
            } else {
                Notification.Builder(context)
            }
        }
        return builder.setAutoCancel(true)
            .setOngoing(true)
            .build()
    }

    fun startForegroundNotification() {
        // 12001 is a fixed notification ID, so a repeat call replaces the same notification rather
        // than adding one.
        startForeground(12001, createNotification(this))
        CallLogger.getInstance().record("Other", "AudioService#startForeground()")
    }

    override fun onBind(intent: Intent?): Nothing? {
        return null
    }

    override fun onCreate() {
        LogUtil.info("AudioService", "onCreate")
        // A failing permission check is only logged, so startForeground below still runs.
        try {
            val current = ActivityManager.getInstance().getCurrentActivity()
            if (current != null) {
                PermissionUtils.checkNotificationPermission(current, { }, { })
            }
        } catch (e: Exception) {
            LogUtil.error("AudioService", "onCreate error: " + e.message)
        }

        startForegroundNotification()
    }
}
