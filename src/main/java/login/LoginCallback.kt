/*
 * Callback reporting whether a login succeeded or was given up.
 */
package login

/**
 * 登录结果回调：登录成功或放弃登录
 */
interface LoginCallback {
    fun onSuccess()
    fun onCancel()
}
