package com.welreno.im.session.extension

/**
 * 订单已完成消息（type 27）
 */
class CustomAttachmentOrderAlreadyDone : CustomDataAttachment(27)
