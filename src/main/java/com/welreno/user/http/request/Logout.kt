/*
 * Carries only uid and accessToken, taken from the stored session when it is constructed.
 */
package com.welreno.user.http.request

/**
 * 退出登录
 */
class Logout {
    var uid: String? = currentUid()
    var accessToken: String? = currentToken()
}
