package com.welreno.ydlcommon.http.response

/** The WeChat pay order of the back end (its toString names it WXPay), under the common module's name. */
typealias WXPay = com.jalvitra.welreno.bean.WxPayParams
