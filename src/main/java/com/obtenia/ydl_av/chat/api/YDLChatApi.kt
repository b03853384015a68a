package com.obtenia.ydl_av.chat.api

import com.obtenia.ydl_av.chat.config.YDLChanelParam
import com.obtenia.ydl_av.chat.config.YDLChatParam
import com.obtenia.ydl_av.chat.listener.YDLChatCallBacks

/**
 * im的api
 */
interface YDLChatApi {

    /**
     * Sdk版本号
     */
    fun getSdkVersion():Int


    /**
     * 添加回调
     */
    fun addCallBack(callBacks: YDLChatCallBacks)


    /**
     * 账号登录
     */
    fun login(param:YDLChatParam):Int


    /**
     * 账号登出
     */
    fun logout():Int

    /**
     * 消息，单聊发送
     */
    fun messageInstantSend(param: YDLChatParam):Int


    /**
     * 消息，频道发送
     */
    fun messageChannelSend(param: YDLChatParam):Int


    /**
     * 查询当前状态
     */
    fun queryUserStatus(account:String):Int


    /**
     * channel 加入
     */
    fun channelJoin(channelID:String):Int


    /**
     * channel离开
     */
    fun channelLeave(channelID:String):Int


    /**
     * 频道在线人数查询
     */
    fun channelQueryUserNum(channelID: String):Int



    /**
     * 频道资料设置
     */
    fun channelSetAttr(param:YDLChanelParam):Int


    /**
     * 频道，删除属性
     */
    fun channelDelAttr(channelID: String,name: String):Int


    /**
     * 频道，清除属性
     */
    fun channelClearAttr(channelID: String):Int



    /**
     * 状态检查
     */
    fun getStatus():Int


    /**
     * 释放资源
     */
    fun destory()

}
