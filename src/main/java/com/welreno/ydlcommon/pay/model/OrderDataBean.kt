package com.welreno.ydlcommon.pay.model

/**
 * What the back end prepares before an order is placed (order/before-order), with the coupons
 * that may be used on it.
 */
class OrderDataBean {
    /** A coupon for the order: type "1" takes amount off, otherwise discount applies. */
    class OrderCouponBean {
        var title: String? = null
        var type: String? = null
        var amount: String? = null
        var discount: String? = null
        var condition: String? = null
        var validity: String? = null
        var isSelected: Boolean = false
    }
}
