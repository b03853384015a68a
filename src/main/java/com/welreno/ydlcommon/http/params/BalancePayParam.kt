package com.welreno.ydlcommon.http.params

/** Pays an order from the account balance. */
data class BalancePayParam(val payId: String)
