/*
 * Wraps a single recharge id string, printed under its own label.
 */
package com.jalvitra.welreno.bean

data class WxRechargeIdParam(val rechargeId:String) {
    override fun toString(): String = "WXRechargeIdParam(rechargeId=$rechargeId)"
}
