/*
 * Sender avatar and nickname for a live chat message, optionally quoting another message.
 */
package com.obtenia.m_live.bean

data class CustomLiveChatMsgData(
    var header: String,//学生头像地址
    var nickname: String,//学生姓名
    var referencedMessage: ReferencedMessage? = null//引用的消息
)
