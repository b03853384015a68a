/*
 * Gson model whose text comes from the JSON key Text and may be null.
 */
package com.obtenia.m_live.bean

import com.google.gson.annotations.SerializedName

data class TIMText(
    @SerializedName("Text")
    val text: String?
)
