package com.welreno.im.session.extension

/**
 * 灵犀跳转倾诉列表消息（type 45）
 */
class CustomAttachLingXiJumpConfideList : CustomDataAttachment(45)
