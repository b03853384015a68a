package com.welreno.user.http.request

/**
 * 用验证码重设密码
 */
class ForgetParam(var userName: String, var passwd: String, var vcode: String)
