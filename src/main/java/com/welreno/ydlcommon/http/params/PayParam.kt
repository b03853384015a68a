package com.welreno.ydlcommon.http.params

/** Asks the back end for the pay order of a channel. */
class PayParam {
    data class WxPayParam(val payId: String, val type: String = "wx")

    data class AliPayParam(val payId: String, val type: String = "ali")
}
