/*
 * One eagerly created instance holding the latest user info; logout sets it back to null.
 */
package com.welreno.user

import com.welreno.user.api.bean.LoginSession

/**
 * 内存中的最新用户资料（自动登录时由服务端返回）
 */
class UserCache private constructor() {

    var userInfo: LoginSession.UserInfo? = null

    companion object {
        private val instance = UserCache()

        @JvmStatic
        fun getInstance(): UserCache = instance
    }
}
