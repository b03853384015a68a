package com.welreno.user.http.request

/**
 * 绑定手机号
 */
data class BindPhoneJavaParam(val uid: String, val phone: String, val countryCode: String, val code: String)
