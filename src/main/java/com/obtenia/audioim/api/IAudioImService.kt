/*
 * Declares the audio-call operations this module exposes as an ARouter IProvider, so other modules
 * can reach them through ARouter. It covers starting the RTC engine and dialing a channel, signing
 * in and out of RTM and checking whether RTM is online, and showing the AXB and
 * permission-rejected dialogs. It also covers the pre-dial check and reporting or saving call
 * events with a type, name, description and a return code or extra payload.
 */
package com.obtenia.audioim.api

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Each method is abstract, and callCheck is the only one with default arguments: listenerUid is
 * null, orderStart is 0 and block is null unless given.
 */
interface IAudioImService : IProvider {

    /**
     * 初始化声网
     */
    fun initAgoraRtc(application: Context)
    /**
     * 开启声网拨打
     */
    fun agoraDial(activity: Activity?, channelId: String, uid: String?)
    /**
     * 初始化声网管理者
     */
    fun yDLAvManagerInit(application: Context, uid: String)
    /**
     * 登录rtm
     */
    fun loginRtm(uid: String?)
    /**
     * 登陆rtm
     */
    fun loginRtm(uid: String?, callback: (Boolean, String?) -> Unit)
    /**
     * 登出rtm
     */
    fun logoutRtm()
    /**
     * 是否RTM在线
     */
    fun getIsOnlineRtm(): Boolean
    /**
     * 初始化声网上网质量
     */
    fun initRtcNetQuality()

    /**
     * 打开AXB弹窗
     */
    fun openAxbDialog(activity: Activity?, tipType: Int, phone: String?)

    /**
     * 打开没有权限弹窗
     */
    fun openPermissionRejectDialog(activity: Activity?, callback: () -> Unit)

    /**
     * 添加TRTC信令监听
     */
    fun addTRTCSignalingListener()

    /**
     * 拨打前检测
     */
    fun callCheck(
            context: Context,
            listenerUid: String? = null,
            orderStart: Long = 0L,
            block: ((String) -> Unit)? = null
    )

    /**
     * 上报通话事件
     */
    fun reportCallEvent(type: String, name: String, desc: String, retCode: Int?)
    /**
     *  @param type 事件类型
     *  @param name 事件名称
     *  @param desc 事件描述
     *  @param extra 事件拓展参数
     */
    fun callEventSave(type: String, name: String, desc: String?, extra: String)
}
