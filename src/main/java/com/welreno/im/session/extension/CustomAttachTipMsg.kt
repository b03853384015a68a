package com.welreno.im.session.extension

/**
 * 提示消息（type 9）
 */
class CustomAttachTipMsg : CustomDataAttachment(9)
