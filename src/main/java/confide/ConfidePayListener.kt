/*
 * Both callbacks take no arguments, so no failure detail reaches the caller.
 */
package confide

/**
 * 倾诉支付弹窗的结果
 */
interface ConfidePayListener {
    fun onSuccess()
    fun onError()
}
