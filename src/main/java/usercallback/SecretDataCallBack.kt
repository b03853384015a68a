/*
 * Callback interface that delivers a single enabled flag through onSecretData.
 */
package usercallback

/**
 * 秘钥数据回调
 */
interface SecretDataCallBack {
    fun onSecretData(enabled: Boolean)
}
