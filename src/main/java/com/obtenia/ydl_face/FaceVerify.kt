/*
 * Runs a face check in two steps. verify reads the device meta info and hands it to the injected
 * CertifyIdProvider; the ZIMFacade check starts only when the provider calls back with a certify
 * id, and the SDK code and message then go to resultCallback together with that id.
 */
package com.obtenia.ydl_face

import android.app.Application
import android.content.Context

import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.alipay.face.api.ZIMResponse

/**
 * 通用的人脸识别接口
 */
class FaceVerify(private val certifyIdProvider: CertifyIdProvider) {

    companion object {
        fun install(app: Application) {
            //sdk初始化
            ZIMFacade.install(app)
        }
    }

    fun verify(context:Context, resultCallback: VerifyResultCallback) {
        val metaInfo = ZIMFacade.getMetaInfos(context)
        // If the provider never calls back, no face check starts and resultCallback is never
        // invoked.
        certifyIdProvider.requestCertifyId(metaInfo) {
            //创建 ZIMFacade
            val facadeBuilder = ZIMFacadeBuilder.create(context)
            //用 certifyId 发起刷脸认证
            facadeBuilder.verify(it, true, null) { response: ZIMResponse ->
                resultCallback.call(it, response.code, response.msg)
                true
            }
        }
    }
}
