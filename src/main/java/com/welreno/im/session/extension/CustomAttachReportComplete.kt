package com.welreno.im.session.extension

/**
 * 报告完成消息（type 119）
 */
class CustomAttachReportComplete : CustomDataAttachment(119)
