/*
 * Declares, for Retrofit, the HTTP calls behind the home page, each returning an RxJava Observable
 * of the shared response wrapper. ApiWrapper is only an alias of ApiResponse, so both names denote
 * one type. Every call except the two sq-active form posts carries a Domain-Name header naming
 * JAVA_BASE_URL. Kotlin evaluates default arguments at each call, so the channel name and app
 * version defaults are read when a request is made. getAskData and getHomeVoiceList post to the
 * same search path and differ only in body type and in how the result is parsed.
 */
package com.welreno.home.http

import com.google.gson.JsonObject
import com.obtenia.ydlcommon.base.BaseApp
import com.obtenia.ydlcommon.data.DeviceData
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.ApiResponse as ApiWrapper
import com.welreno.home.model.bean.HomeHeaderBean
import io.reactivex.Observable
import kotlin.ReplaceWith
import okhttp3.RequestBody
import com.obtenia.ydlcommon.utils.NetworkUtils
import com.welreno.home.model.bean.ActionResult
import com.welreno.home.model.bean.AdvsItem
import com.welreno.home.model.bean.ArticleBean as ArticleItem
import com.welreno.home.model.bean.ConsultBean as ConsultItem
import com.welreno.home.model.bean.CourseBean as CourseItem
import com.welreno.home.model.bean.ExpertItem
import com.welreno.home.model.bean.FmBean as FmItem
import com.welreno.home.model.bean.HomeTopConfig
import com.welreno.home.model.bean.ConfideBean as ListenerItem
import com.welreno.home.model.bean.MeditationInfo
import com.welreno.home.model.bean.MyConsultOrder
import com.welreno.home.model.bean.SystemConfig
import com.welreno.home.model.bean.TestItem
import com.welreno.home.model.bean.TopicSearchResult
import com.welreno.home.model.bean.VoiceCategory
import com.welreno.home.model.bean.VoiceItem
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.welreno.home.model.bean.AskBean as AskItem
import com.welreno.home.model.bean.TopicInfo

interface HomeBasePagerApi {

    /**
     * Form-encoded post in which each params entry becomes one url-encoded field; unlike the other
     * calls, it has no Domain-Name header.
     */
    @FormUrlEncoded
    @POST("sq-active/focus")
    fun askFocus(@FieldMap params: Map<String, String>): Observable<ApiResponse<ActionResult>>

    /**
     * Same request shape, header set and result type as askFocus, sent to the zan path instead.
     */
    @FormUrlEncoded
    @POST("sq-active/zan")
    fun askZan(@FieldMap params: Map<String, String>): Observable<ApiResponse<ActionResult>>

    /**
     * The keyword defaults to the home module config key. The deprecation points callers to
     * getSystemConfigByKeyword in NetApiStore of the common library.
     */
    @GET("systemconfig/getSystemConfigByKeyword")
    @Headers("Domain-Name:JAVA_BASE_URL")
    @Deprecated("统一到基础库里面", ReplaceWith("getSystemConfigByKeyword()", "com.obtenia.ydlcommon.data.http.api.NetApiStore"))
    fun getSystemConfigByKeyword(@Query("keyword") keyword: String = "xlzx_home_module_config"): Observable<ApiWrapper<SystemConfig>>

    /**
     * Parameterless GET whose MeditationInfo payload comes inside the common wrapper.
     */
    @GET("cms/meditation/index")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getMeditation(): Observable<ApiWrapper<MeditationInfo>>

    /**
     * Parameterless GET; the server identifies the user, since no uid or token is passed here.
     */
    @GET("user/remind-order")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getHomeMyConsultOrder(): Observable<ApiWrapper<MyConsultOrder>>

    /**
     * Reads the community home configuration into HomeTopConfig with no parameters.
     */
    @GET("community/homeConfig")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getHomeTopConfig(): Observable<ApiWrapper<HomeTopConfig>>

    /**
     * 获取分课列表
     */
    @Headers(
        "Domain-Name:JAVA_BASE_URL",
        "Content-Type:application/json;charset=UTF-8"
    )
    /**
     * channelsId fills the {channelsId} path segment and defaults to "2". The explicit JSON
     * Content-Type header labels the RequestBody, whose content the caller must build.
     */
    @POST("course/channels/{channelsId}/list-courses")
    fun getCourseData(
        @Path("channelsId") channelsId: String = "2",
        @Body body: RequestBody
    ): Observable<ApiWrapper<CourseItem>>

    /**
     * 获取倾诉数据
     */
    @GET("smart-rank/v1/search-adapter/recommend-listeners")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getConfideData(
        @Query("goodType") goodType: String,
        @Query("sceneId") sceneId: String = "listener_main_recommend",
        @Query("limit") limit: String = "3",
    ): Observable<ApiWrapper<ListenerItem>>

    /**
     * 获取广告数据
     */
    @Headers(
        "Domain-Name:JAVA_BASE_URL",
    )
    /**
     * The map is turned into the request body by the configured converter. Only the Domain-Name
     * header is set here, unlike the expert list call, which also adds fixed page and position
     * headers.
     */
    @POST("campaign/touch/ssp/v1/advs/availables")
    fun homeAdvsAvailables(@Body map: Map<String, Any>): Observable<ApiWrapper<AdvsItem>>

    /**
     * 获取智能梯队数据
     */
    @GET("campaign/touch/ssp/v1/advs/recommenders/availables")
    @Headers("Domain-Name:JAVA_BASE_URL", "page: ydl_user_main_page", "position: consult_u")
    fun getHomeExpertList(
        @Query("cate_id") cateId: String,
    ): Observable<ApiWrapper<ExpertItem>>

    /**
     * 获取专家列表
     */
    @GET("doctor/nlist")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getConsultData(
        @Query("directionTags") category: String,
        @Query("limit") limit: String = "3",
        @Query("page") page: String = "1",
        @Query("uid") uid: String,
        @Query("searchWord") searchWord: String = "",
        @Query("showType") showType: String = "0",
        @Query("ffrom") ffrom: String = DeviceData.ram.channelName,
        @Query("version") version: String = NetworkUtils.version(BaseApp.appContext),
    ): Observable<ApiWrapper<ConsultItem>>

    /**
     * 获取首页顶部头部数据 | bannner数据
     */
    @GET("home/index")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getHomeHeaderData(@Query("cateSource") cateSource: Int): Observable<ApiWrapper<HomeHeaderBean>>

    /**
     * 获取FM数据
     */
    @GET("fm/list/all")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getFMData(@Query("perPageRows") perPageRows: String = "4"): Observable<ApiWrapper<FmItem>>

    /**
     * 获取文章数据
     */
    @GET("newArticle/list/all")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getArticleData(@Query("perPageRows") perPageRows: String = "3"): Observable<ApiWrapper<ArticleItem>>

    /**
     * 获取热门心理话题数据
     */
    @GET("community/topic/recommend")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getTopicRecommendList(@Query("planetId") planetId: Int?): Observable<ApiWrapper<List<TopicInfo>>>

    /**
     * 测试数据
     */
    @GET("test-item/home-recommend")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getTestData(
        @Query("uid") uid: String,
        @Query("ffrom") ffrom: String = DeviceData.ram.channelName,
        @Query("version") version: String = NetworkUtils.version(BaseApp.appContext)
    ): Observable<ApiWrapper<List<TestItem>>>


    /**
     * 获取心声数据
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("community/aspiration/search")
    fun getAskData(@Body body: JsonObject): Observable<ApiResponse<AskItem>>

    /**
     * 获取心声数据
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("community/aspiration/search")
    fun getHomeVoiceList(@Body map: Map<String, Any>): Observable<ApiWrapper<VoiceItem>>

    /**
     * Returns a bare list of voice categories inside the wrapper, unlike the single-object
     * payloads that most calls here return.
     */
    @GET("community/listCate")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getHomeVoiceClass(): Observable<ApiWrapper<List<VoiceCategory>>>

    /**
     * Posts a map body in the same way as getHomeVoiceList, but to the topic search path, and
     * parses the result as TopicSearchResult.
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("community/topic/search")
    fun getHomeTopicList(@Body map: Map<String, Any>): Observable<ApiWrapper<TopicSearchResult>>

}
