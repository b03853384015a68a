/*
 * Extends the mixpush Oppo app service and passes app messages and SPT data messages to a
 * PluginOppoPushService through its processMessage overloads. The plugin is created the first time
 * either dispatch method runs. onBind returns null, so the service cannot be bound.
 */
package com.jalvitra.welreno.functions.push.support

import android.content.Context
import android.content.Intent
import android.os.IBinder

import cn.jpush.android.service.PluginOppoPushService

import com.heytap.mcssdk.mode.AppMessage
import com.heytap.mcssdk.mode.SptDataMessage

class OppoAppPushMessageService : com.netease.nimlib.sdk.mixpush.OppoAppPushMessageService() {
    var pushService: PluginOppoPushService? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * This method shares pushService with dispatchSptDataMessage, so only one plugin instance
     * exists per service object.
     */
    fun dispatchAppMessage(context: Context, appMessage: AppMessage) {
        if (pushService == null)
            pushService = PluginOppoPushService()
        pushService?.processMessage(context, appMessage)
    }

    fun dispatchSptDataMessage(context: Context, sptDataMessage: SptDataMessage) {
        if (pushService == null)
            pushService = PluginOppoPushService()
        pushService?.processMessage(context, sptDataMessage)
    }
}
