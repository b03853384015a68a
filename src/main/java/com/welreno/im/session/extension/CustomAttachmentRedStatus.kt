package com.welreno.im.session.extension

/**
 * 红包状态（已领取等）消息（type 6）
 */
class CustomAttachmentRedStatus : CustomDataAttachment(6)
