package com.welreno.im.session.extension

/**
 * 收款消息（type 7）
 */
class CustomAttachReceivedMoney : CustomDataAttachment(7)
