package com.welreno.user.http.response

/**
 * 一键登录 token 校验结果
 */
data class PhoneAuthResponseBean(val phone: String?)
