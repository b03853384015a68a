/*
 * Extends the mixpush Xiaomi receiver and hands notification arrival and click events to a
 * PluginXiaomiPlatformsReceiver, which is created on first use and kept in pushReceiver.
 * Pass-through messages, command results and register results are overridden with empty bodies, so
 * neither the base class nor the plugin sees them from here.
 */
package com.jalvitra.welreno.functions.push.support

import android.content.Context

import cn.jpush.android.service.PluginXiaomiPlatformsReceiver

import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage

class MiPushMessageReceiver : com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver() {

    var pushReceiver: PluginXiaomiPlatformsReceiver?=null

    // 接收通知到达事件
    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        // The !! on the next call depends on this check having just filled the field.
        if(pushReceiver==null)
            pushReceiver = PluginXiaomiPlatformsReceiver()
        pushReceiver!!.onReceivePassThroughMessage(context,message)
    }

    // 用于接收消息点击事件
    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        if(pushReceiver==null)
            pushReceiver = PluginXiaomiPlatformsReceiver()
        pushReceiver!!.onNotificationMessageClicked(context,message)
    }

    // 用于接收消息和自定义消息的通知消息
    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
    }

    // 小米push命令返回事件
    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
    }

    // 小米push注册返回结果事件
    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
    }
}
