/*
 * Handles the SDK outcome of a face check. Codes 1000 and 2006 lead to a backend query of the
 * final result with the same certify id and uid; any other code is only logged. Only when both the
 * response code and bizCode are "200" is the page told through completeAuthenticate(). Otherwise
 * the server message is toasted, and a request failure is logged.
 */
package com.obtenia.ydl_face.moduler.service

import android.app.Activity

import com.blankj.utilcode.util.ToastUtils
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_face.VerifyResultCallback
import com.obtenia.ydl_face.net.FaceApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import logger.CallLogger

import com.obtenia.ydlnet.ApiFactory

class FaceVerifyResultHandler(val uid: String, val mActivity: Activity) : VerifyResultCallback {

    override fun call(certifyId: String, code: Int, tip: String) {
        //只有 1000、2006 才去查询认证结果，其余记录 sdk 失败
        when (code) {
            1000, 2006 -> {
            }
            else -> {
                CallLogger.instance.log("faceVerify", "sdkFail:$certifyId,$code,$tip")
                return
            }
        }


        val param = HashMap<String, String>()
        param["certifyId"] = certifyId
        param["uid"] = uid
        param["certifyType"] = "aliyun"
        param["businessType"] = "user"

        ApiFactory.create(FaceApi::class.java).getFaceCertifyResult(param)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it.code == "200") {
                        if (it.data!!.bizCode == "200") {
                            //认证成功
                            (mActivity as NewH5Activity).callJSFunc("completeAuthenticate()")
                        } else {
                            ToastUtils.showShort(it.data!!.bizMsg)
                        }
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                },
                {
                    // tip is the SDK message from the first step, logged alongside the request
                    // error.
                    CallLogger.instance.log("faceVerify", "getResult err:$certifyId,$tip,${it.message}")
                }
            )

    }
}
