package com.welreno.im.session.extension

/**
 * 跳转到导医消息（type 25）
 */
class CustomAttachmentJumpToDaoYi : CustomDataAttachment(25)
