package com.welreno.im.session.extension

/**
 * 咨询预约消息（type 17）
 */
class CustomAttachConsultSubScript : CustomDataAttachment(17)
