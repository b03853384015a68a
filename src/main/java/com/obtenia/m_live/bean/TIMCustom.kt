/*
 * Gson maps the capitalized Data and Desc JSON keys onto these fields.
 */
package com.obtenia.m_live.bean

import com.google.gson.annotations.SerializedName

data class TIMCustom(
    @SerializedName("Data")
    val data: String?,
    @SerializedName("Desc")
    val desc: String
)
