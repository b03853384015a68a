/*
 * Gson model for one image entry, read from the JSON keys Type and URL.
 */
package com.obtenia.m_live.bean

import com.google.gson.annotations.SerializedName

data class TIMImageItem(
    @SerializedName("Type")
    val type: Int,
    @SerializedName("URL")
    val url: String
)
