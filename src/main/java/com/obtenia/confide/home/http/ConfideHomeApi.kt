/*
 * Retrofit endpoints for the confide home screens: banners, recommendation lists, listener details
 * and subscriptions, dialing, notices and order creation. Each method returns an RxJava
 * Observable, so the request runs only when a caller subscribes, and the decoded body comes
 * wrapped in ApiResponse or BannerResponse depending on the endpoint. Every method except
 * recommendDoctor sends the Domain-Name header with JAVA_BASE_URL. Methods taking @Url get their
 * whole path from the caller.
 */
package com.obtenia.confide.home.http

import com.obtenia.confide.home.bean.ConfideConnectResponse
import com.obtenia.confide.home.bean.ConfideDialNoticeResponse
import com.obtenia.confide.home.bean.ConfideDoctorBean
import com.obtenia.confide.home.bean.ConfideHomeDataBean
import com.obtenia.confide.home.bean.ConfideHomeResponse
import com.obtenia.confide.home.bean.ConfideOrderBean
import com.obtenia.confide.home.bean.ConfideRandomDoctorBean
import com.obtenia.confide.home.bean.DialStatus
import com.obtenia.confide.home.bean.FirstOrderExperienceInfo
import com.obtenia.confide.home.bean.FirstOrderExperienceOrder
import com.obtenia.confide.home.bean.NewUnPayConfideBean
import com.obtenia.confide.home.bean.SmartRankListenerResponse
import com.obtenia.confide.home.bean.SubscribeDoctorStatusBean
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.ApiWrapper
import network.BannerResponse
import banner.AvailableBanners

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ConfideHomeApi {

    /**
     * 获取Banner
     */
    @GET("campaign/touch/ssp/v1/advs/banners/availables")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getBanner(@Query("postions") positions: String,
                  @Query("part") part: String): Observable<BannerResponse<AvailableBanners>>


    /**
     * The caller supplies the full path through url, and the fixed page header carries the same
     * value that smartRankListeners sends.
     */
    @GET
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json", "page: synthetical_search_middle_page")
    fun confideList(@Url url: String): Observable<ApiResponse<ConfideHomeDataBean>>

    /**
     * 获取首页推荐卡片
     */
    @GET
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    fun confideHome(@Url url: String, @Query("cateSource") cateSource: Int): Observable<ApiResponse<List<ConfideHomeDataBean>>>

    /**
     * Unlike every other method here it sends no Domain-Name header; page and businessSource are
     * appended as query parameters to whatever url the caller passes.
     */
    @GET
    fun recommendDoctor(@Url url: String, @Query("page") page: Int, @Query("businessSource")source: Int): Observable<ApiResponse<ConfideHomeDataBean>>


    /**
     * body is sent unchanged as the POST payload, and its content type comes from the RequestBody
     * itself because no Content-Type header is set here.
     */
    @POST("consult/user/order/isEvaluateOrder")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getConfideNum(@Body body: RequestBody): Observable<BannerResponse<ConfideOrderBean>>


    /**
     * Retrofit URL-encodes id when filling the path, so a value containing a slash stays a single
     * path segment.
     */
    @GET("consult/doctors/{doctorId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getConfideDoctorInfo(@Path("doctorId") id: String): Observable<ApiResponse<ConfideDoctorBean>>

    /**
     * Shares its path with subscribeDoctorStatus: this GET takes doctorUid as a query parameter,
     * while the POST below sends a map body.
     */
    @GET("counselor/doctor/v1/doctor-change-subscribes")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun querySubscribeDoctorStatus(@Query("doctorUid") doctorUid: String): Observable<ApiResponse<MutableList<SubscribeDoctorStatusBean>>>

    @POST("counselor/doctor/v1/doctor-change-subscribes")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun subscribeDoctorStatus(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<ApiResponse<Boolean>>

    @GET("auth/listen/new-home")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getNewHome(): Observable<BannerResponse<ConfideHomeResponse>>


    /**
     * Kotlin callers that omit listenVersion send 2.1; Java callers see no default and must pass
     * it.
     */
    @GET("auth/listen/dial-change-status")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getDialStatus(
        @Query("doctorId") doctorId: String,
        @Query("listenVersion") listenVersion: String = "2.1"
    ): Observable<ApiResponse<DialStatus>>


    @GET("auth/listen/smart-match/match")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getRandomDoctorInfo(
        @Query("notInUid") notInUid: String,
        @Query("ffrom") ffrom: String,
        @Query("uid") uid: String
    ): Observable<ApiResponse<ConfideRandomDoctorBean>>

    /**
     * Uses the same Map body form as subscribeDoctorStatus and returns the same
     * ConfideConnectResponse type as submitOrderAndPay.
     */
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    @POST("auth/listen/orders/dial")
    fun connectJava(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<ApiResponse<ConfideConnectResponse>>

    @Headers("Domain-Name:JAVA_BASE_URL")
    @GET("auth/listen/dial-notice")
    fun dialNotice(): Observable<BannerResponse<ConfideDialNoticeResponse>>

    @Headers("Domain-Name:JAVA_BASE_URL")
    @GET("auth/listen/invite-notice")
    fun inviteNotice(): Observable<BannerResponse<ConfideDialNoticeResponse>>

    /**
     * A GET, so each entry of params becomes a query parameter and all request data travels in the
     * URL rather than in a body.
     */
    @GET("auth/listen/submitOrderAndPay")
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    fun submitOrderAndPay(@QueryMap params: MutableMap<String, String>): Observable<ApiResponse<ConfideConnectResponse>>

    @GET("smart-rank/v1/search-adapter/listeners")
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json", "page: synthetical_search_middle_page")
    fun smartRankListeners(@QueryMap params: MutableMap<String, String>): Observable<BannerResponse<SmartRankListenerResponse>>

    // 未付款订单
    @GET("auth/listen/recently-need-pay")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getNewUnPayConfideOrder(): Observable<BannerResponse<NewUnPayConfideBean>>

    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("auth/listen/orders/first-order-experience")
    fun createFirstOrderExperienceOrder(
        @Body body: RequestBody
    ): Observable<ApiResponse<FirstOrderExperienceOrder>>

    /**
     * listenerUid and serviceType go in the query while element travels as a request header;
     * Retrofit omits the header only when element is null.
     */
    @GET("auth/listen/orders/first-order-experience/info")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getFirstOrderExperienceInfo(
        @Query("listenerUid") listenerUid: Long,
        @Query("serviceType") serviceType: Int,
        @Header("element") element: String? = ""
    ): Observable<ApiResponse<FirstOrderExperienceInfo>>

    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("auth/listen/listeners/video-playback/notify")
    fun playExpertVoiceIntro(@Body map: Map<String, String>): Observable<ApiResponse<Boolean>>
}
