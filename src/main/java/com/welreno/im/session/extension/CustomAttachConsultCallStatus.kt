package com.welreno.im.session.extension

/**
 * 咨询通话状态消息（type 22）
 */
class CustomAttachConsultCallStatus : CustomDataAttachment(22)
