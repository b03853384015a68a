/*
 * Declares the instant-messaging service that other modules reach through ARouter, since it
 * extends ARouter's IProvider. It uses the NetEase NIM SDK types LoginInfo and RequestCallback. It
 * covers setup and login, opening chat screens, unread counts, custom notifications, sending
 * prepared messages and earpiece-mode settings. The interface holds no state of its own. Results
 * come back either as return values, such as the unread counts, or through the callback argument a
 * method takes.
 */
package com.welreno.im.api.service

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import imservice.CustomNotificationObserver
import imservice.ImOptions
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.RequestCallback
import imservice.SendCallback
import imchat.ChatUidCallback

interface IImService : IProvider {

    fun startP2PXiaoYi(context: Context)

    /**
     * 开始私人聊天
     */
    fun startP2PSession(context: Activity, account: String)

    /**
     * The Int overloads name the peer by uid and an Int type. The overload that follows adds a
     * source label and a source id.
     */
    fun startP2PSession(context: Context, uid: Int, type: Int, sourceType: Int)

    fun startP2PSession(context: Context, uid: Int, type: Int, sourceType: Int, source: String, sourceId: String)

    /**
     * Unlike the Int-typed overloads, this one takes an explicit sessionId and passes type as a
     * String.
     */
    fun startP2PSession(context: Context, uid: Int, sessionId: String, type: String, source: String, sourceId: String)

    /**
     * Takes the Application rather than an Activity, along with the Activity class given as
     * mainClass and the ImOptions for the SDK.
     */
    fun initIm(appContext: Application, mainClass: Class<out Activity>, options: ImOptions)

    fun initImCache(context: Context)

    /**
     * Takes no callback, unlike login, so a caller learns nothing about the outcome through this
     * method.
     */
    fun imLogin(info: LoginInfo)

    /**
     * 取消注册
     */
    fun clear()

    /**
     * Both config variants return Unit, so whatever they fetch never reaches the caller as a
     * return value.
     */
    fun getSystemConfig(deviceid: String)

    fun getSystemConfig2(deviceid: String)

    /**
     * 退出IM账号
     */
    fun logout()

    fun logoutAll()

    /**
     * 开始im登录
     */
    fun login(loginInfo: LoginInfo, authCallback: RequestCallback<LoginInfo>?)

    /**
     * 更新用户头像到IM信息
     */
    fun loginIm(avatar: String?, name: String?)

    fun startKefuChat(context: Context, sessionId: String, uid: Int, orderId: Int)

    fun startChatBySessionId(context: Activity, sessionId: String)

    fun startChatCloseReplaceChat(fromClass: Activity, sessionId: String)

    fun startChatWithSayHello(context: Activity, sessionId: String, sayHello: String)

    /**
     * sourceType is a nullable String here, while the other overloads take it as an Int.
     */
    fun startP2PSession(context: Activity, type: Int, sourceType: String?)

    fun startChat(context: Activity, sessionId: String, consultType: Int, sourceType: Int)


    fun setAccount(account: String)

    fun getMultiMessageFragment(): Fragment

    fun updateUserName(infoNick: String?)

    fun updateUserHead(infoAvatar: String?)

    /**
     * 打开p2p聊天
     */
    fun openP2PSession(context: Activity, sessionName: String)

    fun startTeamSession(context: Activity, tid: String, sessionType_p2pOpenTeam: String)

    /**
     * setChattingAccountAll and setChattingAccountNone form a pair of opposite settings.
     */
    fun setChattingAccountAll()

    fun setChattingAccountNone()

    fun getAllUnReadNum(): Int

    /**
     * Takes the uid as a String, whereas startP2PSession takes the uid as an Int.
     */
    fun getUnReadByUid(uid: String): Int

    fun isHasUnread(): Boolean

    /**
     * sessionId may be null, and sayHello defaults to an empty string, so callers can leave it
     * out.
     */
    fun clickDoctorGuideJumpChat(
            context: Activity, consultType: Int, sessionId: String?, channelSource: Int, sourceType: Int, sayHello: String? = "")

    fun startChat(context: Activity, sessionId: String, consultType: Int, specialDepartment: Int, channelSource: Int, isLiuLiLiang: Boolean)

    fun updateEarMode(mode: Boolean)

    /**
     * 注册/注销系统消息未读数变化
     */
    fun registerObserveCustomNotification(observer: CustomNotificationObserver)

    /**
     * Counterpart of registerObserveCustomNotification for the same observer type.
     */
    fun unregisterObserveCustomNotification(observer: CustomNotificationObserver)

    /**
     * Reports its outcome through SendCallback, whereas the message senders below use
     * RequestCallback<Void>.
     */
    fun sendCustomNotification(uid: String, content: String, callback: SendCallback)

    /**
     * 发送心情指数答题结果到对话界面
     */
    fun sendTestResultMessage(content: String, testMap: String, sessionId: String?, type: String?, alias: String?, mood_status: Int, alias_type: String?, callback: RequestCallback<Void>)

    /**
     * 发送免费体验相关
     */
    fun sendSubscriptionTimeMessage(sessionId: String?, text: String, callback: RequestCallback<Void>)

    //获取当前的耳机模式是否打开了
    fun getEarModeIsOpen(): Boolean

    //获取当前耳机模式的便捷方式的key
    fun getEarModeKey(): String

    //获取当前耳机模式的打开方式
    fun getEarModeOpenType(): String

    //获取当前耳机模式的关闭方式
    fun getEarModeCloseType(): String

    fun isImLogin(): Boolean

    /**
     * 封装自己创建一个textMessage接口
     */
    fun createTextMessage(sessionId: String?, content: String, callback: RequestCallback<Void>)

    fun isWifiOr3G(activity: Activity): Boolean

    fun nextUnreadItem(fragment: Fragment): Boolean

    /**
     * chatScheule and chatTeamSchedule take the same thirteen parameters, with teamId as a Long
     * and requesterId and closeDirect as Ints.
     */
    fun chatScheule(context: Activity, orderId: String, sessionId: String, teamId: Long, ddh: String, orderType: String, str: String, tagId: String, fromType: String, classId: String, drType: String, requesterId: Int, closeDirect: Int)

    fun chatTeamSchedule(context: Activity, orderId: String, sessionId: String, teamId: Long, ddh: String, orderType: String, str: String, tagId: String, fromType: String, classId: String, drType: String, requesterId: Int, closeDirect: Int)

    fun getUserInfoDescription(): String?

    fun showConsultServiceDialog(activity: Activity?,requesterId:String?,fromType:String?)

    fun dismissConsultServiceDialog()

    fun isChatFragment(fragment: Fragment):Boolean
    /**
     * 关闭团队web的相关弹框
     */
    fun closeTeamWebDialog()

    //请求顶部的未读数
    fun requestTopUnReadNumber(context:Fragment)

    /**
     * The uid comes back through ChatUidCallback, not a return value, and the Context may be null.
     */
    fun getChatUid(activity: Context?,specialDepartment:String,callback: ChatUidCallback)

    /**
     * Same as getChatUid but adds two optional tracking strings that default to empty strings.
     */
    fun getChatUidWithBuryPoint(context: Context?, specialDepartmentStr: String, callback: ChatUidCallback, buryPoint1: String? = "", buryPoint2: String? = "")

    fun showSelector(context: Activity, type: Int)

    fun imInSetRing(ring: Boolean)

    fun imInSetVibrate(vibrate: Boolean)
}
