package com.welreno.im.session.extension

/**
 * 支付成功提示（type 103）
 */
class CustomAttachPaySuccessTip : CustomDataAttachment(103)
