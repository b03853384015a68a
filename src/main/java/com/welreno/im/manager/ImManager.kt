package com.welreno.im.manager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.welreno.im.api.event.ImStatusEvent
import com.welreno.im.api.event.ImUnreadEvent
import de.greenrobot.event.EventBus

/**
 * 云信登录与私聊未读数。登录成功后监听会话变化，未读数变化时发 ImUnreadEvent
 */
object ImManager {

    private val contactObserver = Observer<List<RecentContact>> { postUnread() }

    private val statusObserver = Observer<StatusCode> { code ->
        // 被踢下线时通知首页退出登录
        if (code == StatusCode.KICKOUT) {
            EventBus.getDefault().post(ImStatusEvent(1))
        }
    }

    /**
     * 用 uid 与 IM 密码登录云信，已是该账号时不再登录
     */
    @JvmStatic
    fun loginIm(uid: String?, pwd: String?) {
        loginIm(uid, pwd, null)
    }

    fun loginIm(uid: String?, pwd: String?, callback: RequestCallback<LoginInfo>?) {
        if (uid.isNullOrEmpty() || pwd.isNullOrEmpty()) return
        if (isLogin() && uid == account) {
            callback?.onSuccess(LoginInfo(uid, pwd))
            return
        }
        NIMClient.getService(AuthService::class.java).login(LoginInfo(uid, pwd)).setCallback(object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo) {
                account = param.account
                NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(statusObserver, true)
                NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(contactObserver, true)
                postUnread()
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

    @JvmStatic
    fun logout() {
        if (!isLogin()) return
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(contactObserver, false)
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(statusObserver, false)
        NIMClient.getService(AuthService::class.java).logout()
        account = null
        EventBus.getDefault().post(ImUnreadEvent(0))
    }

    @JvmStatic
    fun isLogin(): Boolean = NIMClient.getStatus() == StatusCode.LOGINED

    /**
     * 当前登录的云信账号（即用户 uid），未登录时为 null
     */
    var account: String? = null
        private set

    /**
     * 私聊未读总数，未登录时为 0
     */
    @JvmStatic
    fun getInUnreadNum(): Int = if (isLogin()) NIMClient.getService(MsgService::class.java).totalUnreadCount else 0

    fun postUnread() {
        EventBus.getDefault().post(ImUnreadEvent(getInUnreadNum()))
    }
}
