package com.welreno.ydlcommon.http.params

/** Creates the order of a test; couponId "0" when no red packet is used. */
data class AddOrderParam(val payId: String, val couponId: String)
