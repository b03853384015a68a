/*
 * Holds one nullable coupon amount, which starts at 0.0 rather than null.
 */
package com.obtenia.confide.home.bean

class CouponData {
    var couponMoney: Double?=0.0
}
