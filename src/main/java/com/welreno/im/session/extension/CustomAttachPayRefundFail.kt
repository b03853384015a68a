package com.welreno.im.session.extension

/**
 * 退款失败提示（type 112）
 */
class CustomAttachPayRefundFail : CustomDataAttachment(112)
