/*
 * Receives the outcome of sending one custom IM message: on success the stored message is passed
 * to ChatMessageManager.onMessageSent, while failure codes and exceptions are dropped with no
 * effect.
 */
package com.welreno.im.ui.page.dialog

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import messaging.ChatMessageManager

/**
 * description: 自定义消息发送回调
 */
class SubScriptTimeSendCallback(
    private val customMessage: IMMessage
) : RequestCallback<Void?> {

    public override fun onSuccess(param: Void?) {
        ChatMessageManager.getInstance().onMessageSent(customMessage)
    }

    override fun onFailed(code: Int) {
    }

    override fun onException(exception: Throwable) {
    }
}
