package com.welreno.ydl_pay.pay.bean

/**
 * An order to pay through Alipay (pay/get-recharge, pay/recharge).
 */
class RechargeBean
