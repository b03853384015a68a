package com.welreno.im.session.extension

/**
 * 退款提示（type 111）
 */
class CustomAttachPayRefund : CustomDataAttachment(111)
