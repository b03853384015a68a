/*
 * Every invitation argument is nullable, so implementers must check it before reading invitation
 * details.
 */
package rtm

import invitation.LocalInvitationInfo
import invitation.RemoteInvitationInfo

/**
 * 呼叫邀请的各个阶段：Local 为本端发出的邀请，Remote 为收到的邀请
 */
interface RtmCallListener {
    fun onLocalInvitationReceivedByPeer(result: LocalInvitationInfo?)
    /**
     * responseInfo is nullable in both accept and refuse.
     */
    fun onLocalInvitationAccepted(callInfo: LocalInvitationInfo?, responseInfo: String?)
    fun onLocalInvitationRefused(callInfo: LocalInvitationInfo?, responseInfo: String?)
    fun onLocalInvitationCanceled(result: LocalInvitationInfo?)
    fun onLocalInvitationFailure(callInfo: LocalInvitationInfo?, errorCode: Int, errorMsg: String?)
    /**
     * Carries only the local invitation, with no response text.
     */
    fun onCallSuccess(result: LocalInvitationInfo?)
    fun onRemoteInvitationReceived(result: RemoteInvitationInfo?)
    fun onRemoteInvitationAccepted(result: RemoteInvitationInfo?)
    fun onRemoteInvitationRefused(result: RemoteInvitationInfo?)
    fun onRemoteInvitationCanceled(result: RemoteInvitationInfo?)
    /**
     * Remote failure carries an error code but no message, unlike local failure.
     */
    fun onRemoteInvitationFailure(result: RemoteInvitationInfo?, errorCode: Int)
}
