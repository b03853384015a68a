/*
 * Extends the mixpush Vivo receiver and forwards broadcasts, notification clicks and registration
 * IDs to a second instance of that same base class, stored in pushReceiver. None of the overrides
 * calls super, so base class handling runs only on that delegate.
 */
package com.jalvitra.welreno.functions.push.support

import android.content.Context
import android.content.Intent

import com.vivo.push.model.UPSNotificationMessage

class VivoPushMessageReceiver : com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver() {
    var pushReceiver: com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver? = null

    override fun onReceive(context: Context, intent: Intent) {
        // The delegate is created on the first of the three callbacks, whichever arrives first,
        // and is reused by the other two.
        if (pushReceiver == null)
            pushReceiver = com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver()
        pushReceiver?.onReceive(context, intent)
    }

    override fun onNotificationMessageClicked(context: Context, upsNotificationMessage: UPSNotificationMessage) {
        if (pushReceiver == null)
            pushReceiver = com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver()
        pushReceiver?.onNotificationMessageClicked(context, upsNotificationMessage)
    }

    override fun onReceiveRegId(context: Context, s: String) {
        if (pushReceiver == null)
            pushReceiver = com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver()
        pushReceiver?.onReceiveRegId(context, s)
    }
}
