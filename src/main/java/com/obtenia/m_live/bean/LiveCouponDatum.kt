/*
 * Mutable coupon record whose fields stay null, zero or false until assigned; couponType chooses,
 * per its comment, between the fixed amount with its threshold and the discount rate with its
 * upperLimit, while isReceive and isFull are separate flags.
 */
package com.obtenia.m_live.bean

class LiveCouponDatum {
    /**
     * 优惠券id
     */
    var couponId: String? = null

    /**
     * 优惠券名称
     */
    var name: String? = null

    /**
     * 优惠券类型:0-满减券,1-折扣券
     */
    var couponType: String? = null

    /**
     * 金额， 无门槛满减券
     */
    var amount: Double = 0.0

    /**
     * 是否领取过
     */
    var isReceive: Boolean = false

    /**
     * 门槛全额（元，已满，大于、等于）
     */
    var threshold: Double = 0.0

    /**
     * 最大优惠金额（元）
     */
    var upperLimit: Double = 0.0

    /**
     * 折扣额度，取值区间0.01~0.99
     */
    var discount: Double = 0.0

    /**
     * 优惠券描述
     */
    var desc: String? = null

    /**
     * 是否达到最大领取次数
     */
    var isFull: Boolean = false

    /**
     * 有效期天数
     */
    var expirationDays: Long = 0

    /**
     * 开始时间
     */
    var startDate: String? = null

    /**
     * 结束时间
     */
    var endDate: String? = null
    /**
     * Has no comment of its own and defaults to null; this class itself never reads it.
     */
    var couponReceivePage: String? = null
}
