/*
 * Notice data where only orderId and doctorId have defaults (0), so all other fields must be
 * supplied.
 */
package com.obtenia.confide.home.bean

data class ConfideDialNoticeResponse(
    var orderId: Long = 0,
    val confidedId: Long,
    val content: String,
    var doctorId: Int = 0,
    val doctorUid: Int,
    val head: String,
    val title: String,
    val ext: ExtBean

)
