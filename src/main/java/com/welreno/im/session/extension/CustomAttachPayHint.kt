package com.welreno.im.session.extension

/**
 * 支付提示（type 102）
 */
class CustomAttachPayHint : CustomDataAttachment(102)
