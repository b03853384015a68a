/*
 * The outcome of sending a custom notification: success, a failure with a code, or a thrown
 * exception.
 */
package imservice

/**
 * 自定义通知的发送结果
 */
interface SendCallback {
    fun onSuccess()

    fun onFailed(code: Int)

    fun onException(exception: Throwable)
}
