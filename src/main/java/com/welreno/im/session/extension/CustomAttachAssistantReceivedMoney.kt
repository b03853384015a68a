package com.welreno.im.session.extension

/**
 * 助理收款消息（type 23）
 */
class CustomAttachAssistantReceivedMoney : CustomDataAttachment(23)
