/*
 * Declares the Retrofit endpoints for audio calls, listening sessions, conferences and push
 * notices. Retrofit turns each method into an HTTP request and returns an RxJava Observable that
 * emits the parsed body. No request is sent until that Observable is subscribed. Most methods
 * carry a Domain-Name header set to JAVA_BASE_URL. Replies are wrapped in either ApiWrapper or
 * ApiResponse, depending on the endpoint.
 */
package com.obtenia.audioim.http

import com.obtenia.confide.home.bean.DialStatus
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.ApiWrapper

import conference.ConferenceDuration
import conference.ConferenceShareInfo

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import bean.AgoraTokenBean as AgoraToken
import call.CallInfo
import call.ListenOrder

import listen.ListenToken
import listen.SystemConfig

/**
 * The methods have no bodies; callers get an implementation from a Retrofit instance that has an
 * RxJava call adapter, because every return type is an Observable.
 */
interface AudioNetAPi {
    /**
     * 公共系统配置项
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @Deprecated("统一到基础库里面", ReplaceWith("getSystemConfigByKeyword()", "com.obtenia.ydlcommon.data.http.api.NetApiStore"))
    @GET("systemconfig/getSystemConfigByKeyword")
    fun getSystemConfigByKeyword(@Query("keyword") keyword : String): Observable<ApiWrapper<SystemConfig>>

    /**
     * 获取声网Token
     */
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    @GET("im/getAgoraToken")
    fun getAgoraToken(): Observable<ApiWrapper<AgoraToken>>

    /**
     * Unlike most endpoints here, this one sets no Domain-Name header, posts form fields from map
     * instead of JSON, and wraps its reply in ApiResponse.
     */
    @FormUrlEncoded
    @POST("listen/token")
    fun listenToken(@FieldMap map: Map<String, String>): Observable<ApiResponse<ListenToken>>

    /**
     * The caller builds the RequestBody, so nothing here checks its JSON content. The reply
     * payload is typed as Any and carries no fields callers can rely on.
     */
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    @POST("auth/listen-order/callback/agora")
    fun connectException(@Body body: RequestBody): Observable<ApiWrapper<Any>>

    //更新通话结束状态
    @Headers("Domain-Name:JAVA_BASE_URL")
    @GET("message/call-end/agora")
    fun callEndStatusUpdate(@Query("channelId") channelId : String, @Query("endStatus") endStatus : Int, @Query("msg") msg : String): Observable<ApiWrapper<Any>>

    //通话数据保存
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    @POST("call/v1/event/save")
    fun callEventSave(@Body body: RequestBody): Observable<ApiWrapper<Any>>

    //倾诉上报
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    @POST("counselor/device/upload")
    fun report(@Body params: Map<String, Any>): Observable<ApiWrapper<String>>

    /**
     * 开始倾诉的时候请求后台建立订单
     */
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    @POST("auth/listen/orders/dial")
    fun connectListen(@Body params: Map<String, String>): Observable<ApiWrapper<ListenOrder>>

    /**
     * 获取会议时长
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @GET("video/v2/room/duration")
    fun getConferenceDuration(@Query("roomId") roomId: String): Observable<ApiWrapper<ConferenceDuration>>

    /**
     * The reply comes wrapped in ApiResponse, like listenToken's, and not in the ApiWrapper that
     * most other endpoints here use.
     */
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    @POST("push/notify/doctor")
    fun noticeServerPush(@Body body: RequestBody): Observable<ApiResponse<Any>>

    /**
     * 获取会议分享信息
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @GET("consult/user/order/service/share")
    fun getConferenceShareInfo(@Query("orderServiceId") orderServiceId: String): Observable<ApiWrapper<ConferenceShareInfo>>

    /**
     * 查询倾诉专家拨打状态
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @GET("auth/listen/dial-change-status")
    fun getDialStatus(@Query("doctorId") doctorId: String, @Query("listenVersion") listenVersion : String = "2.1"): Observable<ApiWrapper<DialStatus>>

    @Headers("Domain-Name:JAVA_BASE_URL")
    @GET("counselor/consultationCall/queryCallInfo")
    fun checkCall(@Query("calleeUid") calleeUid: String? ): Observable<ApiWrapper<CallInfo>>

    /**
     * Retrofit does not depend on annotation order. excludeFx is sent as an integer query value,
     * and the reply wraps a single Double.
     */
    @GET("auth/listen/user/max-coupon")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getListenMaxCoupon(@Query("excludeFx") excludeFx: Int): Observable<ApiWrapper<Double>>
}
