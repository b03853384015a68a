/*
 * Mutable holder for connect-response fields, each settable after construction.
 */
package com.obtenia.confide.home.bean

class ConfideConnectResponse {
    var dialDetail: DialDetail? = null
    var callId: String? = null
    var listenOrderPrice: Double? = null
    /**
     * Nullable but defaults to 0; isShowAxb below defaults to true.
     */
    var listenOrderId: Long? = 0L
    var isShowAxb: Boolean = true
    var payId: String? = null
    var payTitle: String? = null
    var coupon: CouponData? = null
    var userBaseInfoRespDto: UserBaseInfoRespDto? = null
}
