package com.welreno.ydlcommon.http.response

/**
 * 用于测试AddOrder接口返回值
 */
data class TestAddOrderBean(
        val payId : String?,
        val orderId : String?,
        val money : String?,
        val title : String?,
        val uid : String?,
        val succ : String?
)
