/*
 * Declares an ARouter provider contract that runs h5FaceVerify with an activity and a URL.
 */
package com.obtenia.face.api

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

interface IFaceService : IProvider {
    fun h5FaceVerify(activity: Activity, url: String)
}
