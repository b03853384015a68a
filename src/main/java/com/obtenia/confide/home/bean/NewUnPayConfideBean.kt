package com.obtenia.confide.home.bean

/**
 * 快速倾诉-未支付接口新版本
 */
data class NewUnPayConfideBean(
    val orderId: String?,//订单号
    val head: String?,//倾诉医生头像
    val doctorName: String,//倾诉医生昵称
    val listenerDesc: String?,//倾诉医生展位语
    val orderAmount: Double = 0.0,//金额
    val couponAmount: Double = 0.0,//定向优惠券金额
    val closeRestTime: Long = 0L,//倾诉订单关闭剩余时间
)
