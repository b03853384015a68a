package com.welreno.im.session.extension

/**
 * 订单状态消息（type 10）
 */
class CustomAttachmentOrderStatus : CustomDataAttachment(10)
