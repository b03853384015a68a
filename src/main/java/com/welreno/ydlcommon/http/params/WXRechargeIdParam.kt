/*
 * A wxRecharge request: its only field goes out as the form field rechargeId.
 */
package com.welreno.ydlcommon.http.params

data class WXRechargeIdParam(val rechargeId: String)
