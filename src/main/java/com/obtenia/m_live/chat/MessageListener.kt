/*
 * Listens to IM messages for one group and feeds them into the chat panel. A revocation marks the
 * message id as deleted in the adapter and, if the message quoted in the input panel was the one
 * revoked, clears the quote and tells the user. A new message that is null or belongs to another
 * group is dropped. Custom messages are parsed as JSON and filtered, and every other element type
 * is appended as it is.
 */
package com.obtenia.m_live.chat

import android.view.View
import com.alibaba.fastjson.JSON
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import dialog.DialogBuilder

class MessageListener(private val groupId: String, private val fragment: LiveChatFragment) :
    V2TIMAdvancedMsgListener() {
    override fun onRecvMessageRevoked(msgID: String?) {
        super.onRecvMessageRevoked(msgID)
        // Revocations are tracked by the id suffix, which is also what the quoted message is
        // compared against.
        val messageId = fragment.getMsgIdSuffix(msgID)
        fragment.chatAdapter.addDeletedMsg(messageId)
        if (fragment.inputPanel.referencedMessage() != null) {
            val refer = fragment.inputPanel.referencedMessage()
            // The quote matches when its body random field equals that suffix.
            if (refer?.body?.random == messageId) {
                fragment.clearQuoteMessage()
                DialogBuilder(fragment.requireActivity()).setMessage("引用内容已删除").setNegativeVisibility(View.GONE)
                    .setPositiveButton("确定") {}.show()
            }
        }
    }

    override fun onRecvNewMessage(v2TIMMessage: V2TIMMessage?) {
        if (v2TIMMessage == null || v2TIMMessage.groupID != groupId) return
        when(v2TIMMessage.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                // The payload bytes are decoded with the platform default charset before being
                // parsed.
                val custom = String(v2TIMMessage.customElem.data)
                val customData = JSON.parseObject(custom)
                // Custom messages of type 1002 are only shown when their clientTypes contain 1
                if (customData.getIntValue("type") == 1002) {
                    val notification = customData.getJSONObject("data")
                    val clients = notification.getJSONArray("clientTypes")
                    // A missing or empty clientTypes array hides the notification.
                    if (!clients.isNullOrEmpty() && clients.contains(1)) {
                        fragment.inputPanel.appendMessage(v2TIMMessage)
                    }
                } else {
                    fragment.inputPanel.appendMessage(v2TIMMessage)
                }
            }
            else -> {
                fragment.inputPanel.appendMessage(v2TIMMessage)
            }
        }
    }
}
