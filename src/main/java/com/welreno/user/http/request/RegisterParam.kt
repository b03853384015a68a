package com.welreno.user.http.request

/**
 * 手机号注册
 */
class RegisterParam(var userName: String, var passwd: String, var vcode: String, var ffrom: String?)
