package com.welreno.user.http.request

/**
 * 校验一键登录 token
 */
data class CheckAliAuthParam(val token: String)
