/*
 * Starts the JPush SDK and installs a default notification builder whose sound and vibration
 * follow the AppIn switches. init calls updateConfig after JPushInterface.init. updateConfig
 * re-reads the switches on each call, so calling it again applies changed settings.
 */
package com.jalvitra.welreno

import android.app.Notification
import android.content.Context

import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface

import com.jalvitra.welreno.router.AppIn

object JPushManager {
    fun init(context: Context): Unit {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        updateConfig(context);
    }

    fun updateConfig(context: Context): Unit {
        var builder: BasicPushNotificationBuilder = BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL or Notification.FLAG_SHOW_LIGHTS;


        // Every branch includes lights. Shake adds vibration and voice adds sound, so shake on
        // with voice off gives vibrate plus lights.
        if (AppIn.isShake() && AppIn.isVoice()) {
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS;
        } else if (AppIn.isShake()) {
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS;
        } else if (AppIn.isVoice()) {
            builder.notificationDefaults = Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS;
        } else {
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }
}
