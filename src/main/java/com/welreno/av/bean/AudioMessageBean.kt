/*
 * Holds the fields of one audio message; every field except msgType is nullable, so readers must
 * handle null.
 */
package com.welreno.av.bean

data class AudioMessageBean(
    val msgType: Int,
    val channelId: String?,
    val userId: String?,
    val userIcon: String?,
    val userName: String?,
    val remainingTime: Int?,
    val relationId: String?,
    val callId: String?,
    val msg:String?,
    val msgId:String?
)
