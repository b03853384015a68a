/*
 * Connects the app's real-time messaging (RTM) client to the two call screens, covering login,
 * connection tracking, call signalling and reactions to invitation callbacks. One lazily created
 * instance serves the whole app. init hands rtmListener to the client, subscribes to EventBus,
 * installs the call listener and schedules a login. Login always runs through fetchTokenAndLogin,
 * then onTokenFetched, then the client's login, and logoutRtm unsubscribes from EventBus until
 * loginRtm subscribes again. Outgoing signals go through sendCallMessage, and invitation callbacks
 * act only on whichever call activity is currently on top.
 */
package com.obtenia.audioim

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import api.AudioImApi
import bean.AgoraTokenBean
import bean.CallInfoBean
import imservice.SendCallback
import callevent.CallTracker
import report.EventApi
import logger.CallLogger
import calllog.CallStatusTracker
import channel.CallChannel
import com.alibaba.android.arouter.launcher.ARouter
import com.apm.insight.log.VLog
import com.google.gson.Gson
import com.obtenia.audioim.http.IMEvent
import com.obtenia.audioim.http.command.ConnectExceptionCommand
import com.obtenia.consultantim.ConsultantAudioHomeActivity
import com.obtenia.ydl_av.messge_service.YDLRTMClient
import com.obtenia.ydlcommon.base.BaseApp
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.utils.ActivityManager
import com.obtenia.ydlcommon.utils.LogUtil
import com.welreno.user.api.service.IUserService
import config.CallConfig
import de.greenrobot.event.EventBus
import com.welreno.user.api.event.LogoutEvent
import invitation.LocalInvitationInfo
import invitation.RemoteInvitationInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import notify.ImNotificationSender
import report.ErrorReporter
import rtm.CancelInvitationCallback
import rtm.RtmCallListener
import rtm.RtmEventListener
import rtm.RtmResultCallback
import rtmlogin.RtmLoginParam
import rtmmessage.RtmMessage
import com.obtenia.ydlcommon.modular.ServiceLocator as Services

class YDLavManager {
    companion object {
        const val TAG = "YDLavManager"
        const val SERVICE_CODE = "97"

        var currentUserId: String? = null

        /**
         * SYNCHRONIZED lazy initialisation gives one instance even when getInstance is first
         * called from several threads at once, so the listener, the EventBus registration and the
         * login all belong to that single object.
         */
        private val instances: Lazy<YDLavManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { YDLavManager() }

        fun getInstance() = instances.value

        /**
         * Starts at -1 until the first connection callback arrives. Volatile makes a write from
         * the listener's thread visible to readers on other threads.
         */
        @Volatile
        var connectionState: Int = -1
        /**
         * Every EventApi.writeLog call in this class writes to this file name.
         */
        const val LOG_FILE = "ydl.log" // 日志文件名
    }

    /**
     * Passed to the RTM client in init. It logs incoming messages, records and reports connection
     * changes, and logs in again when the token expires.
     */
    private val rtmListener = object : RtmEventListener {

        // Incoming peer messages are only logged; nothing is dispatched from here.
        override fun onMessageReceived(message: RtmMessage, peerId: Int) {
            LogUtil.trace("[agora]onMessageReceived:${message.text} -->uid:${peerId}")
            CallLogger.getInstance().write("Agora","onMessageReceived:${message.text} -->uid:${peerId}")
        }


        /**
         * 连接状态回调
         */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            VLog.i(TAG,"state:$state,reason:$reason")
            // Stored before the logging and reporting, so connectionState always holds the last
            // state delivered by the client.
            connectionState = state
            EventApi.writeLog("声网rtm登录状态："+state +"-------Time:" +EventApi.dateFormat().format(Calendar.getInstance().time),LOG_FILE,true)
            LogUtil.trace("[agora]onConnectionStateChanged:state:$state -->reason:$reason")
            // The report goes against whatever channel CallChannel currently holds; the state is
            // sent as a number and the reason as a string.
            AudioImApi.reportCallEvent(CallChannel.currentChannelId(), IMEvent(IMEvent.Event.onlineStatusChange), null, state, reason.toString())
            CallLogger.getInstance().write("Agora","声网rtm登录状态："+state +"丨 reason:$reason")
            // When reason is 8 the session is dropped. If either call page is open,
            // logoutRtm(true) logs in again after logout succeeds; otherwise logout() leaves the
            // client logged out.
            if (reason == 8) {
                if (isActivityOpen(ConsultantAudioHomeActivity::class.java) || isActivityOpen(AudioHomeActivity::class.java)) {
                    logoutRtm(true)
                } else {
                    logout()
                }
            }
        }

        // Re-runs the full login path, so a new token is fetched rather than the old one reused.
        override fun onTokenExpired() {
            CallLogger.getInstance().write("Rtm", "YDLavManager#onTokenExpired#login()")
            LogUtil.log("[agora]onTokenExpired")
            // The uid is read fresh from IUserService. A null, empty or non-positive uid stops
            // inside fetchTokenAndLogin with only a log line.
            getInstance().loginRtm(Services.get(IUserService::class.java).userInfo?.uid)
        }
    }

    /**
     * 退出rtm
     */
    fun logout() {
        logoutRtm(false)
    }

    /**
     * 退出rtm
     */
    fun logoutRtm(isReLogin: Boolean) {
        // Unsubscribing first means LogoutEvent is no longer delivered until init or loginRtm
        // registers again. The re-login path goes through loginRtm, which registers again.
        EventBus.getDefault().unregister(this)
        AudioImApi.reportCallEvent(CallChannel.currentChannelId(), IMEvent(IMEvent.Event.rtmLogout))
        // The result arrives asynchronously. Re-login happens only in onSuccess, so a failed
        // logout never logs in again, even when isReLogin is true.
        YDLRTMClient.getInstance().logout(object :
            RtmResultCallback {
            override fun onSuccess() {
                LogUtil.print("[agora]实时消息退出成功")
                CallLogger.getInstance().write("Agora","实时消息退出成功")
                if(isReLogin){
                    CallLogger.getInstance().write("Rtm", "实时消息退出成功，isReLogin为true,login()")
                    loginRtm(Services.get(IUserService::class.java).userInfo?.uid)
                }
            }

            override fun onFailure(errMsg: String?) {
                LogUtil.print("[agora]实时消息退出失败：$errMsg")
                CallLogger.getInstance().write("Agora","实时消息退出失败：$errMsg")
            }
        })
    }

    /**
     * 处理打开对应
     */
    @SuppressLint("CheckResult")
    fun handleIncomingCall(response: String?, from: String = "", title: String?) {
        // A null or empty payload opens no page; the tracker is marked inactive so the invitation
        // is treated as finished.
        if (!TextUtils.isEmpty(response)) {
            // If either call page already exists, the invitation is not shown a second time and
            // the tracker is marked inactive instead.
            if (!isActivityOpen(ConsultantAudioHomeActivity::class.java) && !isActivityOpen(AudioHomeActivity::class.java)) {
                // Waits one second on a timer scheduled on the io scheduler, then launches the
                // page on the main thread. The disposable is not kept, so the launch cannot be
                // cancelled once scheduled; the open-page check is made before the wait.
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { tick ->
                        launchCallPage(from, title, response, tick)
                    }
            } else {
                LogUtil.print("[agora]收到声网邀请，但界面实例已存在")
                EventApi.writeLog("收到主叫方通话邀请，但界面实例已存在($from)-------Time:" +EventApi.dateFormat().format(Calendar.getInstance().time),LOG_FILE,false)
                CallLogger.getInstance().write("Agora","收到主叫方通话邀请，但界面实例已存在($from)")
                CallStatusTracker.getInstance().setActive(false)
            }
        } else {
            LogUtil.print("[agora]收到声网邀请，但response==null")
            EventApi.writeLog("收到主叫方通话邀请，但response==null($from)-------Time:" +EventApi.dateFormat().format(Calendar.getInstance().time),LOG_FILE,false)
            CallLogger.getInstance().write("Agora","收到主叫方通话邀请，但response==null($from)")
            CallStatusTracker.getInstance().setActive(false)
        }
    }

    /**
     * title carries whatever the caller passed; from onRemoteInvitationReceived it is the channel
     * id, so prepareEnterCallPage is reported against that channel.
     */
    private fun launchCallPage(from: String, title: String?, response: String?, tick: Long?) {
        LogUtil.log("[agora]启动通话界面")
        EventApi.writeLog("收到主叫方通话邀请($from)-------Time:" +EventApi.dateFormat().format(Calendar.getInstance().time),LOG_FILE,false)
        CallLogger.getInstance().write("Agora","收到主叫方通话邀请($from)")
        CallStatusTracker.getInstance().setActive(false)
        CallLogger.getInstance().write("receivedCall","${title},${response}")
        AudioImApi.reportCallEvent(title, IMEvent(IMEvent.Event.prepareEnterCallPage))
        // Routes by path to the consultant call page and hands over the raw invitation payload as
        // the "param" string extra.
        ARouter.getInstance()
            .build("/av/ConsultantAudioHomeActivity")
            .withString("param", response)
            .navigation()
    }

    /**
     * 发送通话结束通知
     */
    fun sendCallEndNotice(toUid: String, channelId: String?, data: String) {
        // Tells the RTM client first, then sends a callType "4" message with data to toUid through
        // the 300 ms delayed path in sendCallMessage.
        YDLRTMClient.getInstance().endCall(channelId)
        sendCallMessage(toUid, data, "4", channelId)
    }

    /**
     * 发送通话回复通知
     */
    fun sendCallReplyNotice(toUid: String, channelId: String?, data: String) {
        // Same order as sendCallEndNotice, but with callType "2".
        YDLRTMClient.getInstance().replyCall(channelId)
        sendCallMessage(toUid, data, "2", channelId)
    }

    /**
     * 发送拨打电话意图
     */
    fun startOutgoingCall(peerUid: String?, channelId: String?, nickName: String?) {
        // Starts the call on the RTM client, reports startCall, then sends a callType "1" message
        // whose data is the nickname. That type is the only one that triggers callNotificationSend
        // reports in sendCallInvitation.
        YDLRTMClient.getInstance().startCall(peerUid,channelId,nickName)
        AudioImApi.reportCallEvent(channelId, IMEvent(IMEvent.Event.startCall))
        sendCallMessage(peerUid!!, nickName!!, "1", channelId)
    }
    /**
     * 发送通话通知
     */
    fun sendCallMessage(peerUid: String, data: String, callType: String, channelId: String?) {
        // Only data and callType are set; the receiver gets the JSON form of this bean.
        val infoBean = CallInfoBean().apply {
            this.data = data
            this.callType = callType
        }
        // The no-argument Handler binds to the calling thread's Looper, so callers must be on a
        // Looper thread such as the main thread. The actual send runs 300 ms later on that thread.
        Handler().postDelayed({
            sendCallInvitation(peerUid, infoBean, callType, channelId)
        }, 300)
    }

    /**
     * 保存trtc的通话状态信息
     */
    fun saveTrtcCallEvent(status: String, res: String, channelId: String?, duration: String?) {
        // A null channelId saves nothing. The res text is prefixed with the user-side label;
        // failures are only logged and never reach the caller.
        channelId?.let {
            AudioImApi.trtcCallEventSave(it, "15", status, "用户端：$res", callDuration = duration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { e -> LogUtil.log("[agora]trtc通话状态保存失败:${e.message}") })
        }
    }

    /**
     * 上传声网遇到的异常问题
     */
    @SuppressLint("CheckResult")
    fun reportConnectException(
        connectException: ConnectExceptionCommand,
        callback: OnSuccessCallback?
    ) {
        // The callback fires only after a successful upload, on the main thread. On error it is
        // never called and the failure is only logged.
        AudioImApi.connectException(connectException)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                notifySuccess(callback, it)
            }, {
                logUploadError(it)
            })
    }

    /**
     * The response body is ignored; a non-null callback is simply told the call completed.
     */
    private fun notifySuccess(callback: OnSuccessCallback?, response: ApiResponse<*>) {
        callback?.onSuccess()
    }
    private fun logUploadError(error: Throwable) {
        LogUtil.logWithTag("agora", "声网上传异常与错误日志接口调用失败:${error.message}")
        CallLogger.getInstance().write("Agora", "声网上传异常与错误日志接口调用失败: + ${error.message}")
    }

    /**
     * Serialises the bean with a new Gson instance and sends it as a custom notification to
     * peerUid. Every outcome is logged, but only callType "1" is reported: plainly on success,
     * with the failure code on failure, or with the exception message on exception.
     */
    private fun sendCallInvitation(
        peerUid: String,
        infoBean: CallInfoBean, callType: String, channelId: String?
    ) {
        val json = Gson().toJson(infoBean)
        ImNotificationSender.sendCustomNotification(peerUid, json,
            object : SendCallback {
                override fun onSuccess() {
                    EventApi.writeLog("云信发送通话邀请成功-------Time:" +EventApi.dateFormat().format(Calendar.getInstance().time),LOG_FILE,true)
                    CallLogger.getInstance().write("YunXin","云信发送通话邀请成功")
                    if ("1" == callType){
                        AudioImApi.reportCallEvent(channelId, IMEvent(IMEvent.Event.callNotificationSend))
                    }
                }

                override fun onFailed(code: Int) {
                    CallLogger.getInstance().write("YunXin","云信发送通话邀请失败${code}")
                    if ("1" == callType){
                        AudioImApi.reportCallEvent(channelId, IMEvent(IMEvent.Event.callNotificationSend), code = code)
                    }
                }

                override fun onException(exception: Throwable) {
                    CallLogger.getInstance().write("YunXin","云信发送通话邀请异常${exception.message}")
                    if ("1" == callType){
                        AudioImApi.reportCallEvent(channelId, IMEvent(IMEvent.Event.callNotificationSend), message = exception.message)
                    }
                }
            })
    }

    /**
     * 界面取消通知
     */
    fun inviteUser(listenerUid: String, channelId: String, data: String, event: ((accid: String?, errorCode: Int) -> Unit)) {
        // Cancels an outstanding invitation rather than creating one. Success does nothing. On
        // error the caller's event receives accid and errorCode, and a second cancel is fired with
        // no callback, so its result is ignored.
        YDLRTMClient.getInstance().cancelInvitation(listenerUid, channelId, object : CancelInvitationCallback {
            override fun onSuccess() {}
            override fun onError(accid: String?, errorCode: Int) {
                event.invoke(accid, errorCode)
                YDLRTMClient.getInstance().cancelInvitation(listenerUid, channelId,null)
            }
        })
        // These two steps run right away and do not wait for the cancellation result: an event
        // with id 1 is saved, and a callType "3" message is sent after the usual 300 ms delay.
        saveCallEvent(channelId,1,"主叫取消呼叫")
        sendCallMessage(listenerUid, data, "3", channelId)
    }

    /**
     * 判断界面是否打开
     */
    fun isActivityOpen(activityClass: Class<*>): Boolean {
        // A linear scan over every activity ActivityManager tracks. Only an exact class match
        // counts, so a subclass of activityClass returns false.
        for (activity in ActivityManager.getInstance().getActivities()) {
            if (activity.javaClass == activityClass) return true
        }
        return false
    }

    /**
     * 如果响铃状态界面打开，触发此状态，关闭界面
     */
    fun closeConsultantCallPage() {
        (ActivityManager.getInstance().getTopActivity() as? ConsultantAudioHomeActivity)?.takeIf {
            // Only acts when the consultant page is the top activity and its status is 0; in every
            // other case the call does nothing.
            it.status == 0
        }?.close(668, "")
    }

    /**
     * call 事件保存,如：主叫(用户)取消呼叫/被叫(专家)取消呼叫
     */
    @SuppressLint("CheckResult")
    fun saveCallEvent(channelId: String?, id: Int, msg: String) {
        // A null channel id skips the save. There is no observeOn because only the error is used,
        // and it is logged on the io thread.
        if (channelId == null) return
        AudioImApi.callEventSave(channelId, "7", id.toString(), null, msg)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { e -> LogUtil.log("[agora]通话事件保存失败:${e.message}") })
    }

    /**
     * 保存通话的状态信息
     */
    fun saveCallStatusEvent(status: String, res: String, channelId: String?, line: String) {
        // Same save call as saveCallEvent, but the caller chooses the value saveCallEvent fixes at
        // "7", and res gets the user-side prefix.
        channelId?.let {
            AudioImApi.callEventSave(it, line, status, "用户端：$res")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { e -> LogUtil.log("[agora]通话状态保存失败:${e.message}") })
        }
    }

    /**
     * 声网操作(初始化/登录)
     */
    fun init(context: Context,  appId: String) {
        // The client is initialised with rtmListener before login is scheduled, so connection
        // callbacks from the login reach the listener. The isRegistered guard matters because
        // registering the same subscriber twice makes EventBus throw.
        YDLRTMClient.getInstance().init(context,appId, rtmListener)
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        registerCallListener()
        val uid = Services.get(IUserService::class.java).userInfo?.uid
        // This check rejects only empty and "0". The stricter positive check in fetchTokenAndLogin
        // still applies when the delayed login runs 300 ms later on this thread's Looper.
        if (!TextUtils.isEmpty(uid) && !TextUtils.equals("0", uid)) {
            Handler().postDelayed({
                CallLogger.getInstance().write("Rtm", "YDLavManager#init#postDelayed login(uid) uid:$uid")
                loginRtm(uid)
            }, 300)
        }
    }

    /**
     * 登录rtm
     */
    fun loginRtm(userId: String?) {
        // Re-registers in case logoutRtm unregistered this instance, so LogoutEvent is delivered
        // again after a re-login.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        CallLogger.getInstance().write("Rtm", "YDLavManager#:login(userId: String?) userId：$userId")
        // The result callback is a no-op, so callers of loginRtm learn nothing about success or
        // failure.
        fetchTokenAndLogin(userId) { _: Boolean, _: String? -> }
    }
    /**
     * 调用请求声网token/登录的公用逻辑
     */
    @SuppressLint("CheckResult")
    fun fetchTokenAndLogin(userId: String?, event: (Boolean, String?) -> Unit) {
        // The uid must be non-empty and greater than "0" by string comparison. For example, "123"
        // passes because '1' sorts after '0'. "0" compares equal and is skipped, and "-5" is
        // skipped because '-' sorts before '0'.
        if (!TextUtils.isEmpty(userId) && userId?.compareTo("0")?.let { it > 0 } == true) {
            // The token request runs on the io scheduler and its result arrives on the main
            // thread. A network error goes to onTokenError, which only logs, so event is not
            // invoked on that path.
            AudioImApi.agoraToken
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onTokenFetched(userId, event, it)
                }, {
                    onTokenError(userId, it)
                })
        } else {
            LogUtil.log("[agora]login-uid:$userId")
            CallLogger.getInstance().write("Agora", "uid为空或小于等于0 ，则不进行登录 login-uid:$userId")
        }
    }

    /**
     * 请求token成功
     */
    private fun onTokenFetched(userId: String?, event: (Boolean, String?) -> Unit, response: ApiResponse<*>) {
        // A response code other than the string "200" skips login. On success, data is read as
        // AgoraTokenBean and its token is paired with the uid for the client login.
        if ("200" == response.code) {
            LogUtil.log("[agora]登录av的login-uid:$userId")
            AudioImApi.reportCallEvent(CallChannel.currentChannelId(), IMEvent(IMEvent.Event.rtmLogin))
            YDLRTMClient.getInstance().login(
                RtmLoginParam(userId, (response.data as AgoraTokenBean).token),
                object : RtmResultCallback {
                    override fun onSuccess() {
                        AudioImApi.reportCallEvent(CallChannel.currentChannelId(), IMEvent(IMEvent.Event.loginSuccess))
                        LogUtil.log("[agora]实时消息登录成功")
                        CallLogger.getInstance()
                            .write("Agora", "声网rtm登录成功，uid:${userId}")
                        EventApi.writeLog("声网rtm登录成功,uid:$userId-------Time:" +EventApi.dateFormat().format(Calendar.getInstance().time),LOG_FILE,true)
                        event.invoke(true, "")
                    }

                    override fun onFailure(errMsg: String?) {
                        // An already-logged-in failure is kept out of the error reporter and the
                        // loginFail event. It is still logged, and event still receives false
                        // together with the message.
                        if (errMsg != "LOGIN_ERR_ALREADY_LOGGED_IN") {
                            ErrorReporter.report("rtm_android", "connectionstate_error", errMsg ?: "")
                            AudioImApi.reportCallEvent(CallChannel.currentChannelId(), IMEvent(IMEvent.Event.loginFail), message = errMsg)
                        }
                        LogUtil.log("[agora]实时消息登录失败：$errMsg")
                        EventApi.writeLog("声网rtm登录失败:$errMsg-------Time:"+EventApi.dateFormat().format(Calendar.getInstance().time),LOG_FILE,true)
                        CallLogger.getInstance().write("Agora", "声网rtm登录失败:$errMsg")
                        event.invoke(false, errMsg)
                    }
                })
        } else {
            // A failed token fetch is reported with both code and message and recorded in the
            // status tracker. event is not invoked here either.
            ErrorReporter.report("rtm_android", "login_failure", response.code + "," + response.msg)
            LogUtil.log("声网token获取失败uid:$userId error:${response.msg}")
            CallStatusTracker.getInstance().recordError("声网token获取失败uid:$userId error:${response.msg}")
            CallLogger.getInstance().write("Agora", "声网token获取失败uid$userId error:${response.msg}")
        }
    }

    /**
     * 请求token失败
     */
    private fun onTokenError(userId: String?, error: Throwable) {
        LogUtil.log("声网token获取异常uid:$userId error:${error.message}")
        CallLogger.getInstance().write("Agora", "声网token获取异常uid:$userId error:${error.message}")
    }

    /**
     * Installs one listener on the RTM client. Each callback logs and reports, then acts only on
     * the call activity currently on top; if that is some other activity, the UI step is skipped.
     */
    fun registerCallListener() {
        YDLRTMClient.getInstance()
            .setCallListener(object :
                RtmCallListener {
                /**
                 * 呼叫邀请远端已接收
                 */
                override fun onLocalInvitationReceivedByPeer(result: LocalInvitationInfo?) {
                    LogUtil.log("[agora]${result?.calleeId}已收到呼叫邀请，频道号${result?.channelId}")
                    CallLogger.getInstance().write("Agora", "${result?.calleeId}已收到呼叫邀请，频道号${result?.channelId}")
                    AudioImApi.reportCallEvent(result?.channelId, IMEvent(IMEvent.Event.onPeerReceived))
                    // Tracked under the channel id, which may be null when result is null.
                    CallTracker.track(mutableMapOf("call" to "call_received_by_peer"), result?.channelId)
                }

                /**
                 * 已拒绝主叫方的呼叫
                 */
                override fun onRemoteInvitationRefused(result: RemoteInvitationInfo?) {
                    LogUtil.log("[agora]已拒绝来自${result?.callerId}的呼叫")
                    // Only a consultant page on top is marked as refused, with status 2.
                    CallLogger.getInstance().write("Agora", "已拒绝来自${result?.callerId}的呼叫")
                    (ActivityManager.getInstance().getTopActivity() as? ConsultantAudioHomeActivity)
                        ?.uploadExceptionStatus("已拒绝", 2)
                }

                /**
                 * 接听呼叫失败，表示本端接收呼叫邀请失败
                 */
                override fun onRemoteInvitationFailure(result: RemoteInvitationInfo?, errorCode: Int) {
                    LogUtil.log("[agora]来自主叫" + result?.callerId + "的呼叫邀请进程失败:" + result?.response)
                    // Error code 3 marks the consultant page as unanswered; other codes are only
                    // logged. In both cases event id 8 is then saved and a ringing consultant page
                    // is closed.
                    if (errorCode == 3){
                        CallLogger.getInstance().write("Agora", "呼叫邀请被取消：用户未接听")
                        EventApi.writeLog("呼叫邀请被取消：用户未接听-------Time:" +EventApi.dateFormat().format(Calendar.getInstance().time),LOG_FILE)
                        (ActivityManager.getInstance().getTopActivity() as? ConsultantAudioHomeActivity)
                            ?.uploadExceptionStatus("未接听", 3)
                    } else {
                        EventApi.writeLog("呼叫邀请被取消：错误原因(${errorCode})",LOG_FILE)
                        CallLogger.getInstance().write("Agora", "呼叫邀请被取消：错误原因($errorCode)")
                    }
                    saveCallEvent(result?.channelId!!,8,"超时未接听导致的取消呼叫")
                    closeConsultantCallPage()
                }

                /**
                 * 接受呼叫成功，表示本端接收呼叫邀请成功
                 */
                override fun onRemoteInvitationAccepted(result: RemoteInvitationInfo?) {
                    LogUtil.log("[agora]接受来自" + result?.callerId + "的呼叫成功")
                    CallLogger.getInstance().write("Agora", "接受来自${result?.callerId}的呼叫成功")
                }

                /**
                 * 被叫已拒绝来电
                 */
                override fun onLocalInvitationRefused(callInfo: LocalInvitationInfo?, responseInfo: String?) {
                    // Whichever of the two call pages is on top is told the callee refused; both
                    // casts are tried, and a non-matching one yields null and does nothing.
                    LogUtil.log("[agora]" + callInfo?.calleeId + "已拒绝呼叫邀请")
                    CallLogger.getInstance().write("Agora", "${callInfo?.calleeId}已拒绝呼叫邀请")
                    AudioImApi.reportCallEvent(callInfo?.channelId, IMEvent(IMEvent.Event.onPeerRejected))
                    CallTracker.track(mutableMapOf("call" to "call_refused"), callInfo?.channelId)
                    (ActivityManager.getInstance().getTopActivity() as? AudioHomeActivity)?.onCallRefused()
                    (ActivityManager.getInstance().getTopActivity() as? ConsultantAudioHomeActivity)?.onCallRefused()
                }

                /**
                 * 主叫已取消呼叫邀请
                 */
                override fun onLocalInvitationCanceled(result: LocalInvitationInfo?) {
                    LogUtil.log("[agora]主叫已取消呼叫邀请")
                    CallLogger.getInstance().write("Agora", "主叫已取消呼叫邀请")
                    CallTracker.track(mutableMapOf("call" to "call_canceled"), result?.channelId)
                    // The top activity is read once, so both type checks look at the same
                    // instance.
                    val activity = ActivityManager.getInstance().getTopActivity()
                    if (activity is AudioHomeActivity) {
                        // UI updates are posted to the main thread through runOnUiThread.
                        activity.runOnUiThread {
                            activity.uploadExceptionStatus("已取消",1)
                        }
                    }
                    if (activity is ConsultantAudioHomeActivity) {
                        activity.runOnUiThread {
                            activity.writeAgoraLog("主叫(用户)呼叫取消：超时或主动取消")
                            activity.uploadExceptionStatus("已取消", 1)
                        }
                    }
                }

                /**
                 * 已接收呼叫邀请
                 */
                override fun onLocalInvitationAccepted(callInfo: LocalInvitationInfo?, responseInfo: String?) {
                    LogUtil.log("[agora]" + callInfo?.calleeId + "已接收呼叫邀请")
                    CallLogger.getInstance().write("Agora", "${callInfo?.calleeId}已接收呼叫邀请")
                    AudioImApi.reportCallEvent(callInfo?.channelId, IMEvent(IMEvent.Event.onPeerAccepted))
                    // The user page joins the channel and then runs its peer-accepted step; the
                    // consultant page only joins the channel.
                    val activity = ActivityManager.getInstance().getTopActivity()
                    if (activity is AudioHomeActivity) {
                        activity.runOnUiThread {
                            activity.joinChannel()
                            activity.onPeerAccepted()
                        }
                    }
                    if (activity is ConsultantAudioHomeActivity) {
                        activity.runOnUiThread { activity.joinChannel() }
                    }
                }

                /**
                 * 来自主叫的已取消呼叫邀请
                 */
                override fun onRemoteInvitationCanceled(result: RemoteInvitationInfo?) {
                    // Saved with id 1, the same id inviteUser uses when the caller cancels.
                    saveCallEvent(result?.channelId!!, 1,"主叫取消呼叫")
                    LogUtil.log("[agora]主叫" + result?.callerId + "已取消呼叫邀请")
                    CallLogger.getInstance().write("Agora", "主叫${result?.callerId}已取消呼叫邀请")
                    EventApi.writeLog("呼叫邀请被取消：主叫(专家)主动取消-------Time:" +EventApi.dateFormat().format(Calendar.getInstance().time),LOG_FILE)
                    (ActivityManager.getInstance().getTopActivity() as? ConsultantAudioHomeActivity)?.uploadExceptionStatus("对方已取消", 1)
                    // Closes the page only if it is still in the ringing status 0.
                    closeConsultantCallPage()
                }

                /**
                 * 呼叫邀请失败
                 */
                override fun onLocalInvitationFailure(callInfo: LocalInvitationInfo?, errorCode: Int, errorMsg: String?) {
                    LogUtil.log("[agora]呼叫" + callInfo?.calleeId + "用户失败：$errorCode")
                    // Codes 1 to 4 map to fixed reason texts; any other code gives null, and
                    // errorMsg is used in the log and the report instead. For example, code 5 with
                    // errorMsg "x" reports "x".
                    val reason = when (errorCode) {
                        1 -> "对方离线"
                        2 -> "对方无响应"
                        3 -> "邀请过期"
                        4 -> "rtm未登录"
                        else -> null
                    }
                    CallLogger.getInstance()
                        .write("Agora", "呼叫${callInfo?.calleeId}用户失败：response:${callInfo?.response}, errorReason:${reason?:errorMsg}")
                    AudioImApi.reportCallEvent(
                        callInfo?.channelId,
                        IMEvent(IMEvent.Event.callInvitationCallback),
                        null,
                        errorCode,
                        reason ?: errorMsg
                    )
                    CallTracker.track(
                        mutableMapOf("call" to "call_fail", "call_fail" to "code$errorCode"),
                        callInfo?.channelId
                    )

                    val activity = ActivityManager.getInstance().getTopActivity()
                    // Codes 1 and 2 make the user page fall back to rtcCall unless
                    // CallConfig.isOpenIM() is true, and make the consultant page fail without the
                    // timeout flag. Code 3 fails the consultant page with the flag and saves event
                    // 34. Code 4 and any other code take no UI action here.
                    when (errorCode) {
                        1, 2 -> {
                            if (activity is AudioHomeActivity) {
                                activity.runOnUiThread {
                                    if (!CallConfig.isOpenIM()) activity.rtcCall()
                                }
                            }
                            if (activity is ConsultantAudioHomeActivity) {
                                activity.runOnUiThread {
                                    activity.callFailure(false)
                                }
                            }
                        }

                        3 -> {
                            if (activity is ConsultantAudioHomeActivity) {
                                activity.runOnUiThread {
                                    activity.callFailure(true)
                                    saveCallEvent(callInfo?.channelId!!, 34, "超时未接通")
                                }
                            }
                        }
                    }
                    // Whatever the code, a user page on top has the status tracker marked inactive
                    // on the UI thread.
                    if (activity is AudioHomeActivity) {
                        activity.runOnUiThread { CallStatusTracker.getInstance().setActive(false) }
                    }
                }

                /**
                 * 收到来自主叫的呼叫邀请
                 */
                override fun onRemoteInvitationReceived(result: RemoteInvitationInfo?) {
                    LogUtil.log("[agora]收到来自${result?.callerId}的呼叫邀请")
                    CallLogger.getInstance().write("Agora", "收到来自${result?.callerId}的呼叫邀请")
                    // The environment info from CallEnvUtil is attached as the report message for
                    // the received invitation.
                    val envInfo = CallEnvUtil.getEnvInfo(BaseApp.instance)
                    AudioImApi.reportCallEvent(result?.channelId, IMEvent(IMEvent.Event.callInvitationReceived), message = envInfo)
                    // The invitation content becomes the page payload, and the channel id goes in
                    // the title slot, which launchCallPage uses as its report channel.
                    handleIncomingCall(result?.content, "来自RTM", result?.channelId,)
                }

                // Only reports the success; there is no UI step.
                override fun onCallSuccess(result: LocalInvitationInfo?) {
                    AudioImApi.reportCallEvent(result?.channelId, IMEvent(IMEvent.Event.callSuccess))
                }
            })
    }

    /**
     * With the de.greenrobot EventBus imported here, a public method named onEvent receives posted
     * LogoutEvent while this instance is registered. It logs out the shared instance without
     * re-login.
     */
    fun onEvent(event: LogoutEvent) {
        getInstance().logout()
    }

    /**
     * Only reportConnectException uses this, calling onSuccess on the main thread after a
     * successful upload.
     */
    interface OnSuccessCallback {
        fun onSuccess()
    }
}
