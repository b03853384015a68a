/*
 * Extends the mixpush Huawei message service so that received messages and new tokens go to the
 * base class and also to a PluginHuaweiPlatformsService. That plugin is kept in pushService, and
 * onBind returns null, so nothing can bind to this service.
 */
package com.jalvitra.welreno.functions.push.support

import android.content.Intent
import android.os.IBinder

import cn.jpush.android.service.PluginHuaweiPlatformsService

import com.huawei.hms.push.RemoteMessage

class HWPushMessageService : com.netease.nimlib.sdk.mixpush.HWPushMessageService() {
    var pushService: PluginHuaweiPlatformsService? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        // The plugin is created here or in onNewToken, whichever runs first, and both methods
        // reuse that same instance afterwards.
        if (pushService == null)
            pushService = PluginHuaweiPlatformsService()
        pushService?.onMessageReceived(remoteMessage)
    }

    override fun onDeletedMessages() {
    }

    override fun onMessageSent(s: String) {
    }

    override fun onSendError(messageId: String, exception: Exception) {
    }

    override fun onNewToken(token: String) {
        if (pushService == null)
            pushService = PluginHuaweiPlatformsService()
        pushService?.onNewToken(token)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
