/*
 * As a Kotlin object, these two values are shared by every caller for the life of the process.
 * They stay at -1 until response or orders sets them.
 */
package com.welreno.consultant

/**
 * 列表请求里“回复速度”和“接单量”两个排序参数当前的取值；-1 表示不带
 */
object HttpParams {
    var response = -1
        private set
    var orders = -1
        private set

    fun response(value: Int) {
        response = value
    }

    fun orders(value: Int) {
        orders = value
    }
}
