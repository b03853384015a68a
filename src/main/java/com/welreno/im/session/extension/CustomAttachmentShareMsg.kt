package com.welreno.im.session.extension

/**
 * 分享消息（type 21）
 */
class CustomAttachmentShareMsg : CustomDataAttachment(21)
