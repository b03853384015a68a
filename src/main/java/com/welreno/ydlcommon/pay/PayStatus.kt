package com.welreno.ydlcommon.pay

/** A payment that the pay SDK reported done, and its channel. */
data class PayStatus(val channel: String)
