package com.welreno.im.session.extension

/**
 * 助理推荐消息（type 4）
 */
class CustomAttachmentRecommendAssistant : CustomDataAttachment(4)
