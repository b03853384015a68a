package com.welreno.im.session.extension

/**
 * 灵犀选择问题消息（type 42）
 */
class CustomAttachLingxiWhichQuestion : CustomDataAttachment(42)
