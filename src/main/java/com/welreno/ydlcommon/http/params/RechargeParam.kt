package com.welreno.ydlcommon.http.params

/** The app's recharge request (the amount as text), under the common module's name. */
typealias RechargeParam = com.jalvitra.welreno.mine.RechargeParam
