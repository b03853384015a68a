package conferencebean

import com.obtenia.trtc.bean.TRTCCallStatus

/**
 * A change of an incoming conference invitation, posted on EventBus for the ringing page.
 */
class TrtcCallEvent(val callStatus: TRTCCallStatus, val inviteID: String?)
