package signaling

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.cloud.tuikit.roomkit.model.data.TRTCCallInfo
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.obtenia.trtc.bean.TRTCCallStatus
import conferencebean.TrtcCallEvent
import de.greenrobot.event.EventBus
import logger.CallLogger

/**
 * Tencent signalling for conference calls. A new invitation carries the call info as JSON and opens
 * the ringing page; cancel and timeout are posted for that page, which closes on its own invite id.
 */
object SignalingListenerImp : V2TIMSignalingListener() {

    override fun onReceiveNewInvitation(inviteID: String?, inviter: String?, groupID: String?, inviteeList: MutableList<String>?, data: String?) {
        CallLogger.instance.log("Trtc", "SignalingListenerImp#onReceiveNewInvitation inviteID:$inviteID inviter:$inviter")
        // An invitation whose data is not call info is not ours and is left alone.
        val callInfo = try {
            Gson().fromJson(data, TRTCCallInfo::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } ?: return
        ARouter.getInstance().build("/trtc/ConferenceGeneralActivity")
            .withString("INVITE_ID", inviteID)
            .withParcelable("CONFERENCE_INFO", callInfo)
            .navigation()
    }

    override fun onInvitationCancelled(inviteID: String?, inviter: String?, data: String?) {
        EventBus.getDefault().post(TrtcCallEvent(TRTCCallStatus.CALLING_CANCEL, inviteID))
    }

    override fun onInvitationTimeout(inviteID: String?, inviteeList: MutableList<String>?) {
        EventBus.getDefault().post(TrtcCallEvent(TRTCCallStatus.CALLING_TIMEOUT, inviteID))
    }
}
