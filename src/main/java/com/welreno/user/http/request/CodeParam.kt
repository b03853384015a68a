package com.welreno.user.http.request

/**
 * 发送短信验证码；smsAction 为用途（注册、找回密码、提现等）
 */
class CodeParam(var country_code: String, var userName: String, var smsAction: String)
