package com.welreno.im.session.extension

/**
 * 系统的灰条提示（type 15）
 */
class CustomSystemTips : CustomDataAttachment(15)
