/*
 * Relays Meizu push callbacks to a PluginMeizuPlatformsReceiver held in pushReceiver, so events
 * reaching the mixpush Meizu receiver also reach that plugin. Each override creates the plugin if
 * the field is still null, then passes along the same arguments unchanged. Later callbacks of any
 * kind reuse that one instance. Only notification arrival and deletion call super first, so the
 * base class sees those two events before the plugin does. Every other callback goes to the plugin
 * alone.
 */
package com.jalvitra.welreno.functions.push.support

import android.content.Context

import cn.jpush.android.service.PluginMeizuPlatformsReceiver

import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus

class MeiZuPushReceiver : com.netease.nimlib.sdk.mixpush.MeiZuPushReceiver() {
    /**
     * Null until the first callback runs. Because every override fills it on demand, callbacks may
     * arrive in any order.
     */
    var pushReceiver: PluginMeizuPlatformsReceiver? = null

    /**
     * Only the plugin adjusts the builder here, because the base class version is not invoked.
     */
    override fun onUpdateNotificationBuilder(pushNotificationBuilder: PushNotificationBuilder) {
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onUpdateNotificationBuilder(pushNotificationBuilder)
    }

    override fun onNotificationArrived(context: Context?, mzPushMessage: MzPushMessage?) {
        // The base class handles arrival first, and the plugin is told afterwards with the same
        // nullable context and message.
        super.onNotificationArrived(context, mzPushMessage)
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onNotificationArrived(context, mzPushMessage)
    }

    /**
     * The click goes only to the plugin, so the base class onNotificationClicked does not run for
     * it.
     */
    override fun onNotificationClicked(context: Context?, mzPushMessage: MzPushMessage?) {
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onNotificationClicked(context, mzPushMessage)
    }

    override fun onNotificationDeleted(context: Context?, mzPushMessage: MzPushMessage?) {
        // As with arrival, the base class sees the deletion before the plugin does.
        super.onNotificationDeleted(context, mzPushMessage)
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onNotificationDeleted(context, mzPushMessage)
    }

    override fun onPushStatus(context: Context, pushSwitchStatus: PushSwitchStatus) {
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onPushStatus(context, pushSwitchStatus)
    }

    /**
     * This method and the register, unregister, switch, tag and alias status methods around it
     * pass each result through unchanged and skip the base class.
     */
    override fun onRegister(context: Context, pushId: String) {
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onRegister(context, pushId)
    }

    override fun onUnRegister(context: Context, success: Boolean) {
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onUnRegister(context, success)
    }

    override fun onRegisterStatus(context: Context, registerStatus: RegisterStatus) {
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onRegisterStatus(context, registerStatus)
    }

    override fun onUnRegisterStatus(context: Context, unRegisterStatus: UnRegisterStatus) {
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onUnRegisterStatus(context, unRegisterStatus)
    }

    override fun onSubTagsStatus(context: Context, subTagsStatus: SubTagsStatus) {
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onSubTagsStatus(context, subTagsStatus)
    }

    override fun onSubAliasStatus(context: Context, subAliasStatus: SubAliasStatus) {
        if (pushReceiver == null)
            pushReceiver = PluginMeizuPlatformsReceiver()
        pushReceiver?.onSubAliasStatus(context, subAliasStatus)
    }
}
