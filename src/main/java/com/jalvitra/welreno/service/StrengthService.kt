/*
 * Runs as a foreground service holding a persistent notification that opens MainActivity when
 * tapped. onStartCommand builds the notification on every start, creating a channel first on
 * Android O and later, then calls startForeground. onDestroy removes the notification. onBind
 * returns null, so clients can only start the service, not bind to it.
 */
package com.jalvitra.welreno.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import com.jalvitra.welreno.R
import com.jalvitra.welreno.activity.MainActivity

class StrengthService : Service() {

    /**
     * A fixed id means repeated starts replace one notification instead of stacking new ones.
     */
    private val notificationId = 1010101

    private val channelId = "com_jalvitra_welreno_strength_channel_id"

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("WrongConstant")
    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification when leaving the foreground.
        stopForeground(true)
    }

    // Keeps the service in the foreground with a persistent notification
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder:Notification.Builder
        // Builders require a channel id from API 26 on, and creating a channel whose id already
        // exists adds no duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
            builder = Notification.Builder(applicationContext, channelId)
        }else{
            builder = Notification.Builder(applicationContext)
        }
        val intent = Intent(this, MainActivity::class.java)
        // Request code 0 with MainActivity as target, so tapping the notification opens the main
        // screen.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setContentTitle("安心心理咨询")
                .setContentText("安心心理咨询正在运行，确保您及时接收消息提醒")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
        val notification = builder.build()
        startForeground(notificationId, notification)
        // Returns the default Service start mode, so restart behaviour is the framework's.
        return super.onStartCommand(intent, flags, startId)
    }


}
