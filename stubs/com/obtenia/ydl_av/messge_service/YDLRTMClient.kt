/*
 * Stand-in for the Agora RTM (real-time messaging) client wrapper: it keeps the login state and the
 * call invitations in this process and tells the listeners as the RTM SDK would. No message leaves
 * the device; the far side of a call acts only through answerInvitation (a test's own call).
 */
package com.obtenia.ydl_av.messge_service

import android.content.Context
import invitation.LocalInvitationInfo
import rtm.CancelInvitationCallback
import rtm.RtmCallListener
import rtm.RtmEventListener
import rtm.RtmResultCallback
import rtmlogin.RtmLoginParam

class YDLRTMClient private constructor() {

    private var eventListener: RtmEventListener? = null
    private var callListener: RtmCallListener? = null

    /** The logged-in user, or null. */
    var userId: String? = null
        private set

    /** Outgoing invitations by channel id. */
    private val invitations = LinkedHashMap<String, LocalInvitationInfo>()

    /** Channels whose call was answered and is going on. */
    val activeChannels = LinkedHashSet<String>()

    fun init(context: Context, appId: String, listener: RtmEventListener) {
        eventListener = listener
    }

    fun setCallListener(listener: RtmCallListener) {
        callListener = listener
    }

    fun login(param: RtmLoginParam, callback: RtmResultCallback?) {
        when {
            param.token.isNullOrEmpty() -> callback?.onFailure("LOGIN_ERR_INVALID_TOKEN")
            userId != null -> callback?.onFailure("LOGIN_ERR_ALREADY_LOGGED_IN")
            else -> {
                userId = param.userId
                eventListener?.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, REASON_LOGIN_SUCCESS)
                callback?.onSuccess()
            }
        }
    }

    fun logout(callback: RtmResultCallback?) {
        if (userId == null) {
            callback?.onFailure("LOGOUT_ERR_NOT_LOGGED_IN")
            return
        }
        userId = null
        invitations.clear()
        activeChannels.clear()
        eventListener?.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, REASON_LOGOUT)
        callback?.onSuccess()
    }

    /** Sends a call invitation; without a login it fails with code 4 (RTM not logged in). */
    fun startCall(peerUid: String?, channelId: String?, content: String?) {
        val info = LocalInvitationInfo(peerUid, channelId, content)
        if (userId == null) {
            callListener?.onLocalInvitationFailure(info, 4, "rtm未登录")
            return
        }
        invitations[channelId ?: ""] = info
        callListener?.onCallSuccess(info)
        callListener?.onLocalInvitationReceivedByPeer(info)
    }

    /** The callee's answer to an invitation sent by startCall. */
    fun answerInvitation(channelId: String, accept: Boolean, response: String? = null) {
        val info = invitations.remove(channelId) ?: return
        info.response = response
        if (accept) {
            activeChannels.add(channelId)
            callListener?.onLocalInvitationAccepted(info, response)
        } else {
            callListener?.onLocalInvitationRefused(info, response)
        }
    }

    fun cancelInvitation(peerUid: String?, channelId: String?, callback: CancelInvitationCallback?) {
        val info = invitations.remove(channelId ?: "")
        if (info == null) {
            callback?.onError(peerUid, 1)
            return
        }
        callListener?.onLocalInvitationCanceled(info)
        callback?.onSuccess()
    }

    fun replyCall(channelId: String?) {
        channelId?.let { activeChannels.add(it) }
    }

    fun endCall(channelId: String?) {
        activeChannels.remove(channelId)
        invitations.remove(channelId ?: "")
    }

    fun hasInvitation(channelId: String): Boolean = invitations.containsKey(channelId)

    companion object {
        const val CONNECTION_STATE_DISCONNECTED = 1
        const val CONNECTION_STATE_CONNECTED = 3
        const val REASON_LOGIN_SUCCESS = 2
        const val REASON_LOGOUT = 5

        private val shared by lazy { YDLRTMClient() }

        @JvmStatic
        fun getInstance(): YDLRTMClient = shared
    }
}
