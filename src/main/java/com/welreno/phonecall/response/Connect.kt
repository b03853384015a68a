/*
 * The server's answer to a connect request. A direct phone number, a recharge amount or the
 * network-call details in expertInfo describe how the call goes ahead.
 */
package com.welreno.phonecall.response

/**
 * 连线的结果：call_id 本次通话；onePhone 不为空时拨打这个虚拟号；余额不足时 needRecharge 为最少需充值的钱；
 * 网络通话时 expertInfo 是倾听者与房间
 */
class Connect {
    var call_id: String? = null
    var relation_id: String? = null
    var onePhone: String? = null
    var needRecharge: String? = null
    /**
     * Starts as an empty ExpertInfo, with status 0 and every string null.
     */
    var expertInfo: ExpertInfo = ExpertInfo()

    /** listenerStatus 1 为空闲可通话 */
    class ExpertInfo {
        var listenerStatus: Int = 0
        var listenerUid: String? = null
        var expertName: String? = null
        var expertHeadUrl: String? = null
        var expertTips: String? = null
        var channelId: String? = null
        var token: String? = null
        var signalToken: String? = null
        var remainingTime: String? = null
        var totalDuration: String? = null
        var commentUrl: String? = null
    }
}
