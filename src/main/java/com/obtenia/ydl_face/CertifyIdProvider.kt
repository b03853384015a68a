package com.obtenia.ydl_face

/**
 * 用设备的 metaInfo 向服务端换取一次刷脸认证的 certifyId
 */
interface CertifyIdProvider {
    fun requestCertifyId(meta: String, resultCallback: (String) -> Unit)
}
