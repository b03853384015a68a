/*
 * Gson fills these from the UUID, ImageFormat and ImageInfoArray keys; ImageInfoArray becomes a
 * TIMImageItem list.
 */
package com.obtenia.m_live.bean

import com.google.gson.annotations.SerializedName

data class TIMImage(
    @SerializedName("UUID")
    val uuid: String?,
    @SerializedName("ImageFormat")
    val imageFormat: Int,
    @SerializedName("ImageInfoArray")
    val imageInfoArray: List<TIMImageItem>
)
