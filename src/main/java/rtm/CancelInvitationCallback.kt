/*
 * Reports success, or failure with a possibly null accid and an error code.
 */
package rtm

/**
 * 取消呼叫邀请的结果
 */
interface CancelInvitationCallback {
    fun onSuccess()
    fun onError(accid: String?, errorCode: Int)
}
