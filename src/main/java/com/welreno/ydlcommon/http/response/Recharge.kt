package com.welreno.ydlcommon.http.response

import com.welreno.ydlcommon.pay.AliInfo

/**
 * 充值信息
 */

data class Recharge(
        val rechargeId: String,
        val money: String,
        val aliInfo: AliInfo,
        val aliSign: String,
        val payId: String
)
