package com.welreno.ydlcommon.pay.model

/** The back end's answer to a placed order (order/commit-order): the pay order and what is to pay. */
class SubmitOrderResponse {
    var payId: String? = null
    var money: String? = null
}
