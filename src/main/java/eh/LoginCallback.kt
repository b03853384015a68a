/*
 * Reports an IM login through onSuccess, or through onError with a string code and message.
 */
package eh

/**
 * IM 登录结果
 */
interface LoginCallback {
    fun onError(code: String, msg: String)
    fun onSuccess()
}
