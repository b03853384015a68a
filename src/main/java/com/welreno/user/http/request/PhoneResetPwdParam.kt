package com.welreno.user.http.request

/**
 * 用短信验证码重置密码
 */
data class PhoneResetPwdParam(val phone: String, val countryCode: String, val code: String, val password: String)
