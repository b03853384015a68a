/*
 * Callback for fetching user info: onSuccess receives the LoginSession, and onError receives a
 * message that may be null.
 */
package usercallback

import com.welreno.user.api.bean.LoginSession

/**
 * 从接口获取用户信息的回调
 */
interface UserInfoCallBack {
    fun onSuccess(session: LoginSession)
    fun onError(msg: String?)
}
