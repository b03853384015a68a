/*
 * Declares the Retrofit endpoints for the live-room feature: live listing and details, stream
 * protocols, chat history, muting, message recall, reports, course queries, reservations, anchor
 * events and coupons. Each method returns an RxJava Observable that emits the decoded response
 * wrapper, and no request is sent until it is subscribed. Most calls carry the
 * Domain-Name:JAVA_BASE_URL header and decode into ApiResponse, while reportChat and getReasonItem
 * lack that header and use BaseResponse instead. Bodies are sent as a JsonObject, a raw
 * RequestBody, a string-keyed map or a String array, depending on the call.
 */
package com.obtenia.m_live

import com.google.gson.JsonObject
import com.obtenia.m_live.bean.LiveCouponDatum
import com.obtenia.m_live.bean.LiveDetailRequestBean
import com.obtenia.m_live.bean.LiveList
import com.obtenia.m_live.bean.LivePullAddressBean
import com.obtenia.m_live.bean.LiveRecommendCoursesInfo
import com.obtenia.m_live.bean.ReceiveCoupon
import com.obtenia.m_live.bean.TencentHistoryMsgItem
import com.obtenia.m_live.bean.UserChatForbiddenInfo
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import wi.MiniInfo

interface ILiveNetApiStore {
    /**
     * 请求直播列表
     */
    @GET("live/v1/lives")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun requestLives(
        @Query("pageSize") pageSize: Int = 10,
        @Query("clientType") clientType: Int = 1,
        @Query("pageNo") pageNo: Int = 0,
        @Query("liveIds") liveIds: LongArray,
        @Query("chargeType") chargeType: String = "free",
    ): Observable<ApiResponse<LiveList>>

    /**
     * 直播详情
     */
    @GET("live/v1/live/{ID}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun requestLiveDetail(@Path("ID") id: String): Observable<ApiResponse<LiveDetailRequestBean>>

    /**
     * 助教名片
     */
    @GET("course/v1/courses/assistant/4")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getMiniInfo(): Observable<ApiResponse<MutableList<MiniInfo>>>

    /**
     * 举报聊天
     */
    @POST("consult/report-chat")
    fun reportChat(@Body body: JsonObject): Observable<BaseResponse<Any>>

    /**
     * 查询Live播放地址
     */
    @GET("live/v1/live/{ID}/stream/protocols")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getLiveProtocols(@Path("ID") id: String): Observable<ApiResponse<LivePullAddressBean?>>

    /**
     * 直播间拉取聊天历史数据
     */
    @GET("live/v1/{liveId}/chat/history")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun liveChatHistory(@Path("liveId") liveId: String?, @Query("offset") offset: Long, @Query("size") size: Int): Observable<ApiResponse<MutableList<TencentHistoryMsgItem>>>

    /**
     * 举报等信息
     */
    @GET("ask/report-reason")
    fun getReasonItem(): Observable<BaseResponse<Any>>

    /**
     * 获取用户禁言状态
     */
    @GET("live/v1/banned/user")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getUserChatForbiddenInfo(@Query("liveId") liveId: String, @Query("userId") userId: String): Observable<ApiResponse<UserChatForbiddenInfo?>>


    /**
     * 设置用户的禁言状态
     */
    @PATCH("live/v1/banned/user")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun setUserChatForbiddenStatus(@Body body: RequestBody): Observable<ApiResponse<String>>

    /**
     * 撤回指定聊天数据
     */
    @POST("live/v1/chat/history")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun deleteLiveChatMessage(@Body body: RequestBody): Observable<ApiResponse<String>>

    /**
     * 查询课程
     */
    @POST("course/v1/courses/query")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun queryCourses(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<LiveRecommendCoursesInfo>>

    /**
     * 直播间预约
     */
    @POST("live/v1/interaction/reservation")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun reservation(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Boolean>>

    /**
     * 主播操作
     */
    @POST("live/v1/interaction/anchor-event")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun operate(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Boolean>>

    /**
     * 接受指定ID的优惠券
     */
    @POST("campaign/coupon/v1/coupons/receive")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun receiveCoupon(@Body body: Array<String>): Observable<ApiResponse<MutableList<ReceiveCoupon>>>

    /**
     * 获取直播间优惠券数据
     */
    @GET("live/v1/live/{liveId}/coupons")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun liveCouponList(@Path("liveId") liveId: String?): Observable<ApiResponse<MutableList<LiveCouponDatum>>>
}
