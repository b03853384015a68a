/*
 * Passes a room id or an order-service id straight to AudioNetAPi and returns its observable
 * unchanged; no scheduler is set here.
 */
package conferenceapi

import com.obtenia.audioim.http.AudioNetAPi
import com.obtenia.ydlcommon.data.http.ApiWrapper
import com.obtenia.ydlnet.ApiFactory
import conference.ConferenceDuration
import conference.ConferenceShareInfo
import io.reactivex.Observable

/**
 * 视频会议的接口：会议已进行的时长、邀请他人加入的分享信息
 */
object ConferenceApi {

    /**
     * A getter, so ApiFactory.create runs on each request.
     */
    private val api: AudioNetAPi
        get() = ApiFactory.create(AudioNetAPi::class.java)

    fun getConferenceDuration(roomId: String): Observable<ApiWrapper<ConferenceDuration>> =
        api.getConferenceDuration(roomId)

    fun getConferenceShareInfo(orderServiceId: String): Observable<ApiWrapper<ConferenceShareInfo>> =
        api.getConferenceShareInfo(orderServiceId)
}
