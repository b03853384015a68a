/*
 * Request parameter for the coupon hint lookup; CouponHintView always passes zero.
 */
package com.welreno.ydlcommon.ui.couponhint

data class CouponHintParam(
        val noThing: Int)
