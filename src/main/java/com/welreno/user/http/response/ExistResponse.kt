package com.welreno.user.http.response

/**
 * 手机号是否已注册：1 已注册
 */
class ExistResponse(val exist: Int)
