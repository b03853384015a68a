package com.welreno.ydlcommon.pay.model

/**
 * What the back end prepares before an order is placed (order/before-order): the product, the
 * service (spec) and its price, with the coupons that may be used on it, the best one first.
 */
class OrderDataBean {
    var product_id: String? = null
    var title: String? = null
    var spec_id: String? = null
    var price: String? = null
    var coupons: ArrayList<OrderCouponBean>? = null

    /** A coupon the user holds, and what it gives on this order (available). */
    class OrderCouponBean {
        var coupon_id: String? = null
        var coupon_receive_id: String? = null
        var available: Available? = null
    }

    /** type "1" takes amount off, otherwise discount applies; isSelected 1 is the chosen one. */
    class Available {
        var title: String? = null
        var type: String? = null
        var amount: String? = null
        var discount: String = "1"
        var condition: String? = null
        var validity: String? = null
        var isSelected: Int = 0
    }
}
