package com.welreno.ydlcommon.pay.model

/** The back end's answer to a placed order (order/commit-order). */
class SubmitOrderResponse
