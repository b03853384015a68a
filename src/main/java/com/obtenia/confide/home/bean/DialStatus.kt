/*
 * Mutable status holder with defaults: a regular user (type 2), not free, uid 0 and zero coupon
 * amount.
 */
package com.obtenia.confide.home.bean

class DialStatus {
    var userType: Int = 2 //2:普通用户 3:vip用户 4:专家 5:健康管理师
    var listenFree: Boolean = false //是否免费
    var doctorId: String? = null
    var uid: Int = 0
    var head: String? = null
    var name: String? = null
    var note: String? = null
    var confideLine:Int? = null //0:繁忙，1：空闲
    /**
     * Starts as an empty string, unlike the other nullable strings here, which start null.
     */
    var linkUrl:String? = ""
    var discountContent: String? = null //优惠券信息
    var maxCouponAmount: Double = 0.0 //最大可用金额
    var buyUrl:String? = null //购买链接
    var remainingTime: RemainingTime? = null
}
