/*
 * Applies a ClickState result to VoiceDetailActivity: copies the follow and block flags onto
 * voiceInfo, redraws via initState, and on deletion posts DeleteEvent before finishing.
 */
package com.welreno.dynamic.activity

import de.greenrobot.event.EventBus

import entity.ClickState

import callback.ActionCallback

import rn.DeleteEvent

class StateCallback(val activity: VoiceDetailActivity) : ActionCallback {
    override fun stateIsSuccess(bean: ClickState) {
        activity.voiceInfo?.followed = bean.followed
        activity.voiceInfo?.poster?.blacked = bean.blockState
        activity.initState()
        if (bean.deleteState) {
            //动态已删除 发送删除事件并关闭页面
            EventBus.getDefault().post(DeleteEvent())
            activity.finish()
        }
    }
}
