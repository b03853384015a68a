package com.welreno.im.session.extension

/**
 * 支付倒计时消息（type 106）
 */
class CustomAttachTimeRemaining : CustomDataAttachment(106)
