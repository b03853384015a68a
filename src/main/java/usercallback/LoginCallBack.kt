package usercallback

/**
 * 一键登录结果回调
 */
interface LoginCallBack {
    fun onSuccess()
    fun onCancel()
}
