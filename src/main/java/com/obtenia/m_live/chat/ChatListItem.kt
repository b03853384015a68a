package com.obtenia.m_live.chat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.imsdk.v2.V2TIMMessage
import com.obtenia.m_live.bean.TencentHistoryMsgItem
import user.UserSettingsManager

/**
 * One row of the live chat: a message that just arrived (V2TIMMessage) or one from the history
 * (TencentHistoryMsgItem). The user's own messages go right (102), others' left (101), anything
 * else is unknown (100).
 */
class ChatListItem(val data: Any) : MultiItemEntity {

    val payload: Any get() = data

    /** The message a quote of this row refers to. */
    fun referenced(): Any = data

    /** When it was sent, in milliseconds; 0 when unknown. */
    val time: Long = when (data) {
        is V2TIMMessage -> data.timestamp * 1000
        is TencentHistoryMsgItem -> data.msgTime?.toLongOrNull()?.let { it * 1000 } ?: 0L
        else -> 0L
    }

    override fun getItemType(): Int {
        val sender = when (data) {
            is V2TIMMessage -> data.sender
            is TencentHistoryMsgItem -> data.fromAccount
            else -> return 100
        }
        return if (sender != null && sender == UserSettingsManager.getUserSession()?.uid) 102 else 101
    }
}
