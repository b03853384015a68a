package com.welreno.user.http.request

/**
 * 账号密码登录
 */
class LoginParam(var userName: String, var passwd: String)
