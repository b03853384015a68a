package com.welreno.im.session.extension

/**
 * 名片消息（type 24）
 */
class CustomAttachmentBusinessCard : CustomDataAttachment(24)
