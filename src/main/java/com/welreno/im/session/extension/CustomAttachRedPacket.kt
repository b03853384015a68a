package com.welreno.im.session.extension

/**
 * 红包消息（type 5）
 */
class CustomAttachRedPacket : CustomDataAttachment(5)
