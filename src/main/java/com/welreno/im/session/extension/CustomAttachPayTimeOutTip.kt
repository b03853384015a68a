package com.welreno.im.session.extension

/**
 * 支付超时提示（type 104）
 */
class CustomAttachPayTimeOutTip : CustomDataAttachment(104)
