/*
 * Holds one history message record; msgBody and the other nullable fields default to null, while
 * eventTimestamp, both delete flags and random must always be supplied.
 */
package com.obtenia.m_live.bean

data class TencentHistoryMsgItem(
    val msgBody: List<TencentImHistoryMsg>? = null,
    val customData: String? = null,
    val fromAccount: String? = null,
    val groupId: String? = null,
    val msgTime: String? = null,
    val offset: Long? = null,
    val operatorAccount: String? = null,
    val type: String? = null,
    val eventTimestamp: Long,
    val isDeleteReference: Boolean,
    val isDelete: Boolean,
    val random: Long
)
