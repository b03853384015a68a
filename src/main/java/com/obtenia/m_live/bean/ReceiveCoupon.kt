package com.obtenia.m_live.bean

/**
 * Every field defaults to null, so an unset is_receive stays distinct from false.
 */
data class ReceiveCoupon(
    var receive_id: Int? = null, //领取id
    var uid: Int? = null, //用户id
    var receive_date: String? = null, //领取日期
    var coupon_id: String? = null, //优惠券id
    var is_full: Boolean? = null, //是否是满减券
    var is_receive: Boolean? = null, //是否领取成功
    var un_receive_reason: String? = null //领取失败原因
)
