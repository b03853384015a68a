package com.obtenia.audioim.bean

import java.io.Serializable

/**
 * 介绍：通话页所需的参数，结构封装成一个Bean
 */
data class ConfideAudioParamsBean(
    val listenOrderId: Long,
    val expertInfo: ExpertInfoBean,
    val call_id: String,
    val relation_id: Long,
    val isShowAXB: Boolean,
    val dialStatus: String,
    val nickName:String,
    val buyUrl: String? = null
) : Serializable
