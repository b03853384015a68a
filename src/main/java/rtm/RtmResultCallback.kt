/*
 * Reports success, or failure with a possibly null message.
 */
package rtm

/**
 * RTM 登录/登出结果
 */
interface RtmResultCallback {
    fun onSuccess()
    fun onFailure(errMsg: String?)
}
