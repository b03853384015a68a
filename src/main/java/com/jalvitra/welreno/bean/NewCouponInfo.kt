package com.jalvitra.welreno.bean

/**
 * Whether a new coupon waits unread (sms/is-coupon-un-read).
 */
class NewCouponInfo
