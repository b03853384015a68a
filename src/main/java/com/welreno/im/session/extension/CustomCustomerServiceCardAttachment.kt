package com.welreno.im.session.extension

/**
 * 客服卡片消息（type 20）
 */
class CustomCustomerServiceCardAttachment : CustomDataAttachment(20)
