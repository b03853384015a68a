package com.welreno.im.session.extension

/**
 * 退款成功提示（type 113）
 */
class CustomAttachPayRefundSuccess : CustomDataAttachment(113)
