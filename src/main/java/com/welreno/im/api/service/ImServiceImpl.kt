/*
 * Links the app to the NIM SDK and ImManager. init stores the application context, which backs a
 * private preferences file holding the ring, vibrate and earpiece flags. Login and logout go to
 * ImManager. The many chat-opening methods end in P2PMessageActivity.start with a session id taken
 * from their arguments. Text and test-result messages go through the private send, which checks
 * the session, builds a P2P text message and reports success to ChatMessageManager before the
 * caller. init must run, directly or through initIm or initImCache, before any preferences access.
 */
package com.welreno.im.api.service

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.welreno.im.config.provider.CustomUserInfoProvider
import com.welreno.im.manager.ImManager
import com.welreno.im.session.P2PMessageActivity
import com.welreno.im.session.SessionHelper
import com.welreno.uikit.business.session.dialog.TeamBottomSheetDialogFragment
import com.welreno.uikit.custom.widget.expertConsultService.view.ExpertConsultServiceListDialog2
import com.welreno.im.ui.page.NewMultiMessageFragment
import com.welreno.im.ui.page.fragment.ChatFragment
import imchat.ChatUidCallback
import imservice.CustomNotificationObserver
import imservice.ImOptions
import imservice.SendCallback
import messaging.ChatMessageManager

/**
 * 消息模块对外的服务：云信登录、未读数、打开单聊、发送消息与自定义通知
 */
@Route(path = "/im/ImService")
class ImServiceImpl : IImService {

    /**
     * Set only by init. Reading prefs before init, initIm or initImCache has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Written by loginIm and updateUserName and returned by getUserInfoDescription. It is null
     * until one of them runs.
     */
    private var userName: String? = null
    private var userHead: String? = null

    /** 团队排期的底部网页弹框，closeTeamWebDialog 时关闭 */
    private var teamWebDialog: TeamBottomSheetDialogFragment? = null

    override fun init(context: Context) {
        // Keeps the application context rather than the one passed in, so a passed Activity is not
        // held by this service.
        this.context = context.applicationContext
    }

    /**
     * Looked up on each access. Every read and write goes to the same PREFS file.
     */
    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    override fun startP2PXiaoYi(context: Context) {
        P2PMessageActivity.start(context, NewMultiMessageFragment.SERVICE_ACCOUNT)
    }

    override fun startP2PSession(context: Activity, account: String) {
        P2PMessageActivity.start(context, account)
    }

    override fun startP2PSession(context: Context, uid: Int, type: Int, sourceType: Int) {
        // type and sourceType do not change the session. The uid becomes the account, so uid 1024
        // opens session "1024".
        P2PMessageActivity.start(context, uid.toString())
    }

    override fun startP2PSession(context: Context, uid: Int, type: Int, sourceType: Int, source: String, sourceId: String) {
        P2PMessageActivity.start(context, uid.toString())
    }

    override fun startP2PSession(context: Context, uid: Int, sessionId: String, type: String, source: String, sourceId: String) {
        // An empty sessionId falls back to the uid: sessionId "" with uid 42 opens "42".
        P2PMessageActivity.start(context, sessionId.ifEmpty { uid.toString() })
    }

    override fun startP2PSession(context: Activity, type: Int, sourceType: String?) {
        // Ignores type and sourceType and opens the same session as startP2PXiaoYi.
        startP2PXiaoYi(context)
    }

    override fun initIm(appContext: Application, mainClass: Class<out Activity>, options: ImOptions) {
        // Runs first so the preferences write at the end has a context.
        init(appContext)
        // 通知栏里消息发送者的名字由用户资料提供者给出
        NIMClient.config(appContext, null, SDKOptions().apply { userInfoProvider = CustomUserInfoProvider(appContext) })
        // 自定义消息的解析、各消息的 ViewHolder 与头像点击
        SessionHelper.init()
        // Seeds ring and vibrate from options. imInSetRing and imInSetVibrate overwrite them
        // later.
        prefs.edit().putBoolean(KEY_RING, options.ring).putBoolean(KEY_VIBRATE, options.vibrate).apply()
    }

    override fun initImCache(context: Context) {
        init(context)
    }

    override fun imLogin(info: LoginInfo) {
        ImManager.loginIm(info.account, info.token)
    }

    override fun clear() {
        ImManager.logout()
    }

    override fun getSystemConfig(deviceid: String) {
    }

    override fun getSystemConfig2(deviceid: String) {
    }

    override fun logout() {
        ImManager.logout()
    }

    override fun logoutAll() {
        ImManager.logout()
    }

    override fun login(loginInfo: LoginInfo, authCallback: RequestCallback<LoginInfo>?) {
        // Same login path as imLogin, but passes the caller's callback on to ImManager.
        ImManager.loginIm(loginInfo.account, loginInfo.token, authCallback)
    }

    override fun loginIm(avatar: String?, name: String?) {
        // Only records the avatar and name in memory; no IM call is made.
        userHead = avatar
        userName = name
    }

    override fun startKefuChat(context: Context, sessionId: String, uid: Int, orderId: Int) {
        P2PMessageActivity.start(context, sessionId)
    }

    override fun startChatBySessionId(context: Activity, sessionId: String) {
        P2PMessageActivity.start(context, sessionId)
    }

    override fun startChatCloseReplaceChat(fromClass: Activity, sessionId: String) {
        // Finishing after the start leaves the new chat in place of fromClass in the back stack.
        P2PMessageActivity.start(fromClass, sessionId)
        fromClass.finish()
    }

    override fun startChatWithSayHello(context: Activity, sessionId: String, sayHello: String) {
        // The greeting is sent before the screen opens, with a null callback, so its result is not
        // observed here. An empty greeting sends nothing.
        if (sayHello.isNotEmpty()) send(sessionId, sayHello, null, null)
        P2PMessageActivity.start(context, sessionId)
    }

    override fun startChat(context: Activity, sessionId: String, consultType: Int, sourceType: Int) {
        P2PMessageActivity.start(context, sessionId)
    }

    override fun setAccount(account: String) {
    }

    override fun getMultiMessageFragment(): Fragment = NewMultiMessageFragment()

    override fun updateUserName(infoNick: String?) {
        userName = infoNick
    }

    override fun updateUserHead(infoAvatar: String?) {
        userHead = infoAvatar
    }

    override fun openP2PSession(context: Activity, sessionName: String) {
        P2PMessageActivity.start(context, sessionName)
    }

    override fun startTeamSession(context: Activity, tid: String, sessionType_p2pOpenTeam: String) {
    }

    override fun setChattingAccountAll() {
        // Tells the SDK that every session counts as the one being chatted in.
        // setChattingAccountNone tells it that none does.
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_ALL, SessionTypeEnum.None)
    }

    override fun setChattingAccountNone() {
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
    }

    override fun getAllUnReadNum(): Int = ImManager.getInUnreadNum()

    override fun getUnReadByUid(uid: String): Int =
        if (ImManager.isLogin()) NIMClient.getService(MsgService::class.java).getUnreadCountBySession(uid, SessionTypeEnum.P2P) else 0

    override fun isHasUnread(): Boolean = getAllUnReadNum() > 0

    override fun clickDoctorGuideJumpChat(context: Activity, consultType: Int, sessionId: String?, channelSource: Int, sourceType: Int, sayHello: String?) {
        // A null or empty sessionId opens nothing. A null greeting becomes "", which
        // startChatWithSayHello skips.
        if (sessionId.isNullOrEmpty()) return
        startChatWithSayHello(context, sessionId, sayHello ?: "")
    }

    override fun startChat(context: Activity, sessionId: String, consultType: Int, specialDepartment: Int, channelSource: Int, isLiuLiLiang: Boolean) {
        P2PMessageActivity.start(context, sessionId)
    }

    override fun updateEarMode(mode: Boolean) {
        // Stored under the getEarModeKey key in the PREFS file. getEarModeIsOpen reads it back,
        // with false as the default.
        prefs.edit().putBoolean(getEarModeKey(), mode).apply()
    }

    override fun registerObserveCustomNotification(observer: CustomNotificationObserver) {
        // true registers the observer. unregisterObserveCustomNotification removes it by passing
        // false with the same instance.
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(observer, true)
    }

    override fun unregisterObserveCustomNotification(observer: CustomNotificationObserver) {
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(observer, false)
    }

    override fun sendCustomNotification(uid: String, content: String, callback: SendCallback) {
        val notification = CustomNotification()
        notification.sessionId = uid
        notification.sessionType = SessionTypeEnum.P2P
        notification.content = content
        // Adapts the SDK's RequestCallback<Void> onto SendCallback and drops the Void result.
        NIMClient.getService(MsgService::class.java).sendCustomNotification(notification).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) = callback.onSuccess()

            override fun onFailed(code: Int) = callback.onFailed(code)

            override fun onException(exception: Throwable) = callback.onException(exception)
        })
    }

    override fun sendTestResultMessage(content: String, testMap: String, sessionId: String?, type: String?, alias: String?, mood_status: Int, alias_type: String?, callback: RequestCallback<Void>) {
        // Null type, alias and alias_type become "", so the extension map holds no nulls.
        // mood_status goes in as an Int.
        val extension = mapOf<String, Any>("testMap" to testMap, "type" to (type ?: ""), "alias" to (alias ?: ""),
            "mood_status" to mood_status, "alias_type" to (alias_type ?: ""))
        send(sessionId, content, extension, callback)
    }

    override fun sendSubscriptionTimeMessage(sessionId: String?, text: String, callback: RequestCallback<Void>) {
        send(sessionId, text, null, callback)
    }

    override fun getEarModeIsOpen(): Boolean = prefs.getBoolean(getEarModeKey(), false)

    override fun getEarModeKey(): String = "im_ear_mode"

    override fun getEarModeOpenType(): String = "open"

    override fun getEarModeCloseType(): String = "close"

    override fun isImLogin(): Boolean = ImManager.isLogin()

    override fun createTextMessage(sessionId: String?, content: String, callback: RequestCallback<Void>) {
        send(sessionId, content, null, callback)
    }

    /**
     * 给 sessionId 发一条文字消息，发出后告诉正在打开的聊天界面
     */
    private fun send(sessionId: String?, content: String, extension: Map<String, Any>?, callback: RequestCallback<Void>?) {
        // With no session id, reports CODE_NO_SESSION at once on the calling thread and sends
        // nothing.
        if (sessionId.isNullOrEmpty()) {
            callback?.onFailed(CODE_NO_SESSION)
            return
        }
        val message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, content)
        // Null when the caller has no extension.
        message.remoteExtension = extension
        // false sends this as a new message rather than a resend.
        NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                // ChatMessageManager hears about the message only on success, and before the
                // caller's onSuccess.
                ChatMessageManager.getInstance().onMessageSent(message)
                callback?.onSuccess(param)
            }

            override fun onFailed(code: Int) {
                callback?.onFailed(code)
            }

            override fun onException(exception: Throwable) {
                callback?.onException(exception)
            }
        })
    }

    override fun isWifiOr3G(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, gives false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Any Wi-Fi or cellular transport gives true, whatever the cellular generation. Ethernet
        // alone gives false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * Returns false when the fragment is not a NewMultiMessageFragment.
     */
    override fun nextUnreadItem(fragment: Fragment): Boolean = (fragment as? NewMultiMessageFragment)?.nextUnreadItem() ?: false

    override fun chatScheule(context: Activity, orderId: String, sessionId: String, teamId: Long, ddh: String, orderType: String, str: String, tagId: String, fromType: String, classId: String, drType: String, requesterId: Int, closeDirect: Int) {
        P2PMessageActivity.start(context, sessionId)
    }

    /**
     * H5 的 chat_team_schedule：orderId 为用户端的排期页（user_url），在底部网页弹框里打开
     */
    override fun chatTeamSchedule(context: Activity, orderId: String, sessionId: String, teamId: Long, ddh: String, orderType: String, str: String, tagId: String, fromType: String, classId: String, drType: String, requesterId: Int, closeDirect: Int) {
        // Only a FragmentActivity gets the dialog; any other Activity returns without showing
        // anything.
        val activity = context as? FragmentActivity ?: return
        // Kept so that closeTeamWebDialog can dismiss it. A later call replaces the reference.
        teamWebDialog = TeamBottomSheetDialogFragment().apply { showBottomSheetDialog(activity, orderId) }
    }

    override fun getUserInfoDescription(): String? = userName

    /**
     * 咨询师的服务列表弹窗（预约日历点了可约时间时打开）：requesterId 为对方的 IM 账号，fromType 为咨询师 id
     */
    override fun showConsultServiceDialog(activity: Activity?, requesterId: String?, fromType: String?) {
        activity ?: return
        // Null ids are passed on as "". The null and 0 arguments are the same on every call.
        ExpertConsultServiceListDialog2(activity, null, 0, requesterId ?: "", fromType ?: "").show()
    }

    override fun dismissConsultServiceDialog() {
    }

    override fun isChatFragment(fragment: Fragment): Boolean =
        fragment is ChatFragment || (fragment is NewMultiMessageFragment && fragment.isChatPage())

    override fun closeTeamWebDialog() {
        // dismissAllowingStateLoss still works after the activity has saved its state. Clearing
        // the field makes a second call do nothing.
        teamWebDialog?.dismissAllowingStateLoss()
        teamWebDialog = null
    }

    override fun requestTopUnReadNumber(context: Fragment) {
        (context as? NewMultiMessageFragment)?.refreshUnread()
    }

    override fun getChatUid(activity: Context?, specialDepartment: String, callback: ChatUidCallback) {
        // Calls back at once on the calling thread with specialDepartment as the uid. The context
        // is not used.
        callback.onChatUid(specialDepartment)
    }

    override fun getChatUidWithBuryPoint(context: Context?, specialDepartmentStr: String, callback: ChatUidCallback, buryPoint1: String?, buryPoint2: String?) {
        callback.onChatUid(specialDepartmentStr)
    }

    override fun showSelector(context: Activity, type: Int) {
    }

    override fun imInSetRing(ring: Boolean) {
        // Overwrites the value seeded by initIm.
        prefs.edit().putBoolean(KEY_RING, ring).apply()
    }

    override fun imInSetVibrate(vibrate: Boolean) {
        prefs.edit().putBoolean(KEY_VIBRATE, vibrate).apply()
    }

    companion object {
        /**
         * One private preferences file shared by the ring, vibrate and earpiece-mode flags.
         */
        private const val PREFS = "im_service"
        private const val KEY_RING = "ring"
        private const val KEY_VIBRATE = "vibrate"
        /**
         * Passed to onFailed by send when the session id is null or empty.
         */
        private const val CODE_NO_SESSION = 414
    }
}
