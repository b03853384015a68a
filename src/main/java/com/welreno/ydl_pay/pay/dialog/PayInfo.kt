package com.welreno.ydl_pay.pay.dialog

/**
 * 同 confide.ConfidePay
 */
typealias PayInfo = confide.ConfidePay
