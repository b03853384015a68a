package com.jalvitra.welreno.redpacket

/**
 * The course coupon the back end hands out (course/coupon).
 */
class CouponCode
