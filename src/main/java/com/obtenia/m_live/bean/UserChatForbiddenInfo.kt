/*
 * Gson model of a user's chat ban state, read from the keys isBanned, nickName, userId and
 * userType, with every field mutable.
 */
package com.obtenia.m_live.bean

import com.google.gson.annotations.SerializedName

data class UserChatForbiddenInfo(
    @SerializedName("isBanned")
    var isBanned: Boolean,
    @SerializedName("nickName")
    var nickName: String,
    @SerializedName("userId")
    var userId: Long,
    @SerializedName("userType")
    var userType: String
)
