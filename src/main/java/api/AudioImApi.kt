/*
 * Wraps the call module's Retrofit interface. Each request builds a JSON body from a map or an
 * object with Gson. ApiWrapper results are converted to ApiResponse where callers expect that
 * type. callEventSave and trtcCallEventSave post to the same endpoint with different key sets.
 * reportCallEvent builds on callEventSave and subscribes itself.
 */
package api

import bean.AgoraTokenBean
import com.google.gson.Gson
import com.obtenia.audioim.http.AudioNetAPi
import com.obtenia.audioim.http.command.ConnectExceptionCommand
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.ApiWrapper
import com.obtenia.ydlnet.ApiFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import report.EventApi

/**
 * 通话模块的接口：声网 token、通话事件保存与上报、异常回调
 */
object AudioImApi {

    /**
     * A getter with no backing field, so ApiFactory is asked on every access rather than a
     * reference being kept.
     */
    private val api: AudioNetAPi
        get() = ApiFactory.create(AudioNetAPi::class.java)

    private fun json(map: Map<String, Any?>): RequestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))

    /**
     * Copies code, msg and data into a new ApiResponse, so these requests return the same response
     * type as the rest of the app.
     */
    private fun <T> ApiWrapper<T>.toResponse(): ApiResponse<T> = ApiResponse<T>().also {
        it.code = code
        it.msg = msg
        it.data = data
    }

    /**
     * 声网 RTM 登录 token
     */
    val agoraToken: Observable<ApiResponse<AgoraTokenBean>>
        get() = api.getAgoraToken().map { it.toResponse() }

    /**
     * 通话事件保存：[line] 线路，[status] 状态码，[contents] 内容
     */
    fun callEventSave(
        channelId: String?,
        line: String,
        status: String,
        contents: String?,
        res: String? = null,
        type: String? = null
    ): Observable<ApiWrapper<Any>> = api.callEventSave(json(mapOf(
        "channelId" to channelId, "line" to line, "status" to status,
        "contents" to contents, "res" to res, "type" to type
    )))

    /**
     * trtc 通话事件保存，带通话时长
     */
    fun trtcCallEventSave(
        channelId: String,
        line: String,
        status: String,
        contents: String?,
        callDuration: String? = null
    ): Observable<ApiWrapper<Any>> = api.callEventSave(json(mapOf(
        "channelId" to channelId, "line" to line, "status" to status,
        "contents" to contents, "callDuration" to callDuration
    )))

    /**
     * 上报一个通话事件（IM/RTC/设备/登录），发出即可，不关心结果
     */
    fun reportCallEvent(
        channelId: String?,
        event: EventApi,
        uid: String? = null,
        code: Int? = null,
        message: String? = null
    ) {
        // name, desc and reportLevel are always sent. retCode, message and uid are added only when
        // non-null, and the whole map becomes the contents string.
        val data = mutableMapOf<String, Any>("name" to event.name, "desc" to event.desc,
            "reportLevel" to event.reportLevel)
        code?.let { data["retCode"] = it }
        message?.let { data["message"] = it }
        uid?.let { data["uid"] = it }
        // Line "7" and status "20" are fixed for every reported event. The empty error handler
        // keeps a failed request from reaching RxJava's global error handler.
        callEventSave(channelId, "7", "20", Gson().toJson(data), type = event.type.name)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    /**
     * 声网异常回调
     */
    fun connectException(command: ConnectExceptionCommand): Observable<ApiResponse<Any>> =
        api.connectException(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(command))).map { it.toResponse() }
}
