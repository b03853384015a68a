/*
 * Gets a certify id from the backend by posting the meta info, uid and fixed type fields to
 * getFaceCertifyId. The request runs on the io scheduler and the reply is handled on the main
 * thread. Only a reply with code "200" and a non-null certifyId reaches the callback. Every other
 * outcome shows a toast, and the callback is not run.
 */
package com.obtenia.ydl_face.moduler.service

import com.blankj.utilcode.util.ToastUtils
import com.obtenia.ydl_face.CertifyIdProvider
import com.obtenia.ydl_face.net.FaceApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.obtenia.ydlnet.ApiFactory

class CertifyIdRequester(val uid: String) : CertifyIdProvider {

    override fun requestCertifyId(meta: String, resultCallback: (String) -> Unit) {
        val param = HashMap<String, String>()
        param["metaInfo"] = meta
        param["uid"] = uid
        param["certifyType"] = "aliyun"
        param["businessType"] = "user"

        ApiFactory.create(FaceApi::class.java).getFaceCertifyId(param)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it.code == "200") {
                        val certifyId = it.data!!.getString("certifyId")
                        if (certifyId != null) {
                            resultCallback.invoke(certifyId)
                        } else {
                            ToastUtils.showShort("身份认证操作失败")
                        }
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                },
                { handleError(it) }
            )
    }

    companion object{
        /**
         * The error value is ignored, so every network or parse failure shows the same generic
         * message.
         */
        private fun handleError(error: Throwable) {
            ToastUtils.showShort("身份认证操作失败")
        }
    }

}
