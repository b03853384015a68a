package com.welreno.user.http.request

/**
 * 手机号是否已注册
 */
class ExistParam(var userName: String)
