package com.welreno.im.session.extension

/**
 * 测试推荐消息（type 1）
 */
class CustomAttachmentTest : CustomDataAttachment(1)
