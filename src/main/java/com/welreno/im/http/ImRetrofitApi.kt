/*
 * Requests whose JSON bodies are built by the caller as RequestBody. The first is wrapped in
 * BaseResponse and the other two in ApiWrapper.
 */
package com.welreno.im.http

import com.obtenia.ydlcommon.data.http.ApiWrapper
import com.obtenia.ydlcommon.data.http.BaseResponse
import com.obtenia.ydlnet.ApiFactory
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 消息模块在 Java 服务端（ApiFactory）上的接口
 */
interface ImRetrofitApi {

    /** 打开聊天时的红点埋点，消息体为 RedPointsParam */
    @POST("api/im/red-points")
    fun imBuryRedPoints(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /** 一次发出多条自定义消息，消息体为 JSON */
    @POST("im/batch-send-customize-message")
    fun batchSendCustomizeMessage(@Body body: RequestBody): Observable<ApiWrapper<Any>>

    /** 把用户对灵犀问题的回答发给灵犀，消息体为 JSON */
    @POST("lingxi/answer-question")
    fun lingxiAnswerQuestion(@Body body: RequestBody): Observable<ApiWrapper<Any>>

    companion object {
        // Asks ApiFactory for an implementation on every call.
        fun getApi(): ImRetrofitApi = ApiFactory.create(ImRetrofitApi::class.java)
    }
}
