package com.welreno.user.http.request

/**
 * 手机号 + 密码登录
 */
data class PhoneLoginPwdParam(val phone: String, val countryCode: String, val password: String)
