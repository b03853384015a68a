package com.welreno.user.http.request

/**
 * 手机号 + 短信验证码登录
 */
data class PhoneLoginCodeParam(val phone: String, val countryCode: String, val code: String)
