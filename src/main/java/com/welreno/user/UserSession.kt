/*
 * Process-wide record of when onLogin last ran, kept only in memory, so it is lost when the
 * process restarts.
 */
package com.welreno.user

/**
 * 本次进程内的登录状态：自动登录或登录成功后 onLogin，退出后 onLogout
 */
object UserSession {

    /** 本次会话登录成功的时间（毫秒），未登录为 0 */
    @JvmStatic
    var loginTime = 0L
        private set

    @JvmStatic
    fun onLogin() {
        loginTime = System.currentTimeMillis()
    }
}
