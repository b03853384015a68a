package com.welreno.ydlcommon.pay.model

/** The back end's answer when the coupons of an order are looked up again (order/get-coupons). */
class OrderChangeCouponBean
