package com.welreno.im.session.extension

/**
 * 切换客服提示（type 28）
 */
class CustomAttachmentSwitchKeFuTips : CustomDataAttachment(28)
