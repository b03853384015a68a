package com.welreno.im.session.extension

/**
 * 灵犀首个问题消息（type 44）
 */
class CustomAttachLingxiFirstQuestion : CustomDataAttachment(44)
