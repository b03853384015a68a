/*
 * Gson model pairing a MsgType string with its MsgContent, kept as a raw, nullable JsonObject.
 */
package com.obtenia.m_live.bean

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class TencentImHistoryMsg(
    @SerializedName("MsgType")
    val msgType: String,
    @SerializedName("MsgContent")
    val msgContent: JsonObject?
)
