/*
 * Immutable holder for a recharge amount, kept as a string.
 */
package com.jalvitra.welreno.mine

data class RechargeParam(val money: String// 金额
)
