package com.welreno.im.session.extension

/**
 * 咨询消息（type 3）
 */
class CustomAttachConsult : CustomDataAttachment(3)
