/*
 * Extends the mixpush Oppo message service and overrides onBind to return null. Each dispatch
 * method creates a separate OppoPushMessageService in pushService on its first call, and later
 * calls reuse it.
 */
package com.jalvitra.welreno.functions.push.support

import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.heytap.mcssdk.mode.AppMessage
import com.heytap.mcssdk.mode.SptDataMessage

class OppoPushMessageService : com.netease.nimlib.sdk.mixpush.OppoPushMessageService() {
    /**
     * This field holds another instance of the base class type, not this object itself.
     */
    var pushService: com.netease.nimlib.sdk.mixpush.OppoPushMessageService? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    fun dispatchAppMessage(context: Context, appMessage: AppMessage) {
        if (pushService == null)
            pushService = com.netease.nimlib.sdk.mixpush.OppoPushMessageService()
    }

    fun dispatchSptDataMessage(context: Context, sptDataMessage: SptDataMessage) {
        if (pushService == null)
            pushService = com.netease.nimlib.sdk.mixpush.OppoPushMessageService()
    }
}
