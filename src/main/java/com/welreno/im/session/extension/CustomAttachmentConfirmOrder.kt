package com.welreno.im.session.extension

/**
 * 确认订单消息（type 26）
 */
class CustomAttachmentConfirmOrder : CustomDataAttachment(26)
