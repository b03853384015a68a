package com.welreno.ydlcommon.http.response

/**
 * 账户余额
 */

data class Balance(
        val balance: Float
)
