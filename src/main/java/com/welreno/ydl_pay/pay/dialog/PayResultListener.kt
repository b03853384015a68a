/*
 * ConfidePayDialog calls one of these after each payment attempt.
 */
package com.welreno.ydl_pay.pay.dialog

/**
 * 支付弹窗的结果（旧写法）
 */
interface PayResultListener {
    fun onPaySuccess()
    fun onPayFail()
}
