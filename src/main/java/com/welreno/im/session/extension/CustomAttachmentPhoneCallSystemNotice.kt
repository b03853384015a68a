package com.welreno.im.session.extension

/**
 * 电话咨询系统通知（type 14）
 */
class CustomAttachmentPhoneCallSystemNotice : CustomDataAttachment(14)
