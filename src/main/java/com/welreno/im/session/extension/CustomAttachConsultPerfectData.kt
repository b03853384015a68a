package com.welreno.im.session.extension

/**
 * 请填写咨询资料消息（type 18）
 */
class CustomAttachConsultPerfectData : CustomDataAttachment(18)
