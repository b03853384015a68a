package com.welreno.im.session.extension

/**
 * 聊天提示消息（type 11）
 */
class CustomAttachChatTipMsg : CustomDataAttachment(11)
