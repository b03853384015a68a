/*
 * Continues the controller's join chain after the IM profile is set. On success it copies the name
 * and avatar into TUIConfig and joins the group. On failure it reports to CallLogger and calls
 * retryJoin, which counts toward the three-attempt limit.
 */
package com.obtenia.m_live

import com.tencent.cloud.tuikit.roomkit.common.utils.UserModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUIConfig
import logger.CallLogger

//V2TIMCallBack
class SelfInfoCallback(private val model: UserModel, private val controller: GestureVideoController) : V2TIMCallback {
    override fun onError(code: Int, desc: String) {
        CallLogger.getInstance().report("tencent", "setSelfInfo onError" + code + desc)
        controller.retryJoin()
    }

    override fun onSuccess() {
        TUIConfig.setSelfNickName(model.userName)
        TUIConfig.setSelfFaceUrl(model.userAvatar)
        controller.joinGroup2()
    }
}
