package com.welreno.im.session.extension

/**
 * 灵犀回答问题消息（type 43）
 */
class CustomAttachLingxiAnswerQuestion : CustomDataAttachment(43)
