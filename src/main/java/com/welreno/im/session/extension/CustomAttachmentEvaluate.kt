package com.welreno.im.session.extension

/**
 * 测评消息（type 2）
 */
class CustomAttachmentEvaluate : CustomDataAttachment(2)
