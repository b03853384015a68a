/*
 * Holds one listener's call details; being Serializable, it can travel in intents and bundles.
 */
package com.obtenia.audioim.bean

import java.io.Serializable

/**
 * 倾诉拨打接口返回的专家（倾听者）声网通话信息
 */
class ExpertInfoBean : Serializable {
    var doctorId: Long = 0
    var listenerUid: String? = null
    var listenerStatus: Int? = null
    var expertName: String? = null
    var expertHeadUrl: String? = null
    var expertTips: String? = null
    var channelId: String? = null
    var token: String? = null
    var signalToken: String? = null
    var totalDuration: String? = null
    var commentUrl: String? = null
    /**
     * Starts as an empty RemainingTime rather than null, though its inner string may still be
     * null.
     */
    var remainingTime: RemainingTime = RemainingTime()

    /**
     * 剩余通话时长（秒）
     */
    class RemainingTime(var remainingTime: String? = null) : Serializable
}
