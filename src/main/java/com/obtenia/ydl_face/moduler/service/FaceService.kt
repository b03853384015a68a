/*
 * Router-registered face service. For an H5 page, it builds a CertifyIdRequester and a
 * FaceVerifyResultHandler for the same uid and runs FaceVerify with them, so the id request and
 * the result query refer to one user.
 */
package com.obtenia.ydl_face.moduler.service

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.face.api.IFaceService
import com.obtenia.ydl_face.FaceVerify

@Route(path = "/face/FaceService")
class FaceService : IFaceService {

    override fun h5FaceVerify(mActivity: Activity, uid: String) {
        val certifyIdRequester = CertifyIdRequester(uid)
        val resultHandler = FaceVerifyResultHandler(uid, mActivity)
        FaceVerify(certifyIdRequester).verify(mActivity, resultHandler)
    }

    override fun init(context: Context?) {

    }
}
