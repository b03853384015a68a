package com.welreno.im.session.extension

/**
 * 通话记录消息（type 13）
 */
class CustomAttachmentPhoneCallRedPacket : CustomDataAttachment(13)
