/*
 * Declares the consult module's Retrofit endpoints; each returns an RxJava Observable that emits
 * the wrapped response of one request. Paths are relative to the base URL set in the companion,
 * except searchDoctorService, whose @Url argument is a complete address that Retrofit uses in
 * place of the base. Responses come in two envelopes, BaseAPIResponse and BaseResponse, so callers
 * unwrap each kind their own way. All callers share one instance from getSearchApi, as the search
 * presenter's createModel does.
 */
package com.welreno.consultant.model

import com.obtenia.ydlcommon.data.http.BaseResponse
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import guide.GuideImage
import io.reactivex.Observable
import model.BottomWordItem
import bean.ConsultTopAdBean
import bean.HotSearchBean
import bean.SearchResultBean
import bean.ComprehensiveSearchResultBean
import wiki.WikiResult
import com.welreno.consultant.model.bean.HeadData
import model.ConsultantLink
import model.DoctorItem
import model.PromptPaymentBean
import model.RecommendStoreBean
import retrofit2.http.QueryMap
import model.ExpertCategoryItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import com.welreno.consultant.model.bean.ExpertBannerBean
import com.welreno.consultant.model.bean.ExpertSearchBean

/**
 * 咨询模块的接口，地址都挂在 SERVER_API_JAVA_URL 下
 */
interface SearchApi {

    /**
     * 首页导医入口的跳转链接
     */
    @get:GET("consult/assistant/link")
    val addConsultantLink: Observable<BaseAPIResponse<ConsultantLink>>

    /**
     * 新客导医图
     */
    @GET("consult/guide/images")
    fun guideImages(): Observable<BaseAPIResponse<List<GuideImage>>>

    /**
     * 底部功能词
     */
    @GET("consult/bottom/words")
    fun bottomWords(@Query("type") type: Int): Observable<BaseAPIResponse<List<BottomWordItem>>>

    /**
     * 咨询师筛选项，body 为 {"topIds": [...]}，只取这些类别
     */
    @POST("consult/doctor/filter")
    fun getSearchFilterInfo(@Body body: RequestBody): Observable<BaseResponse<List<ExpertCategoryItem>>>

    /**
     * 咨询师列表的头部：筛选项、快捷标签、地区、排序与分类
     */
    @GET("consult/doctor/head")
    fun listHead(@Query("type") type: String): Observable<BaseResponse<HeadData>>

    /**
     * 按筛选条件取一页咨询师；extras 为下一页的游标，没有下一页时为空
     */
    @GET("consult/doctor/list")
    fun doctorList(@QueryMap filter: Map<String, String>): Observable<BaseResponse<DoctorPage>>

    /**
     * Takes no parameters, so every call asks for the same top banner data.
     */
    @GET("consult/top/banner")
    fun topBanner(): Observable<BaseResponse<ConsultTopAdBean>>

    /**
     * Both values go into the query string as given; Retrofit drops a query parameter only when
     * its value is null, and these are non-null Strings.
     */
    @GET("consult/store/recommend")
    fun recommendStore(@Query("city") city: String, @Query("location") location: String): Observable<BaseResponse<RecommendStoreBean>>

    /**
     * 待支付订单的提醒
     */
    @GET("consult/order/prompt")
    fun promptPayment(): Observable<BaseResponse<PromptPaymentBean>>

    /**
     * 搜索页的热门专家与轮播图
     */
    @GET("consult/search/hot")
    fun hotSearch(): Observable<BaseResponse<HotSearchBean>>

    /**
     * 按关键词查百科词条
     */
    @POST("consult/wiki/search")
    fun getWikiByWords(@Body body: RequestBody): Observable<BaseResponse<WikiResult>>

    /**
     * 输入中的联想词，params 里 content 为输入的词
     */
    @GET("consult/search/suggest")
    fun getSearchWords(@QueryMap params: Map<String, String?>): Observable<BaseResponse<SearchResultBean>>

    /**
     * 综合搜索：keywords、city_code，有定位时加 map_coordinate（"经度,纬度"）
     */
    @GET("consult/search/comprehensive")
    fun search(@QueryMap params: Map<String, String?>): Observable<BaseResponse<ComprehensiveSearchResultBean>>

    /**
     * 记一次倾诉师语音介绍的播放，params 里 listenerUid 为倾诉师
     */
    @POST("consult/listener/voice/play")
    fun playExpertVoiceIntro(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 按条件搜索专家，url 为带好查询串的完整地址
     */
    @GET
    fun searchDoctorService(@Url url: String): Observable<BaseAPIResponse<ExpertSearchBean>>

    /**
     * 找专家页的轮播图
     */
    @GET("consult/expert/banner")
    fun expertBannerList(): Observable<BaseAPIResponse<List<ExpertBannerBean>>>

    /**
     * The page body of doctorList: list starts empty and extras starts null, so a fresh DoctorPage
     * means an empty page with no next cursor.
     */
    data class DoctorPage(
        var list: MutableList<DoctorItem> = mutableListOf(),
        var extras: String? = null
    )

    companion object {
        // Built once on first access, and Kotlin's lazy synchronizes that by default. newBuilder
        // copies the shared Rx Retrofit and only the copy gets the Java API base URL, so the
        // shared instance keeps its own.
        private val api: SearchApi by lazy {
            YdlRetrofitUtils.getRxRetrofit()
                .newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(SearchApi::class.java)
        }

        // @JvmStatic lets Java call SearchApi.getSearchApi() without going through Companion.
        @JvmStatic
        fun getSearchApi(): SearchApi = api
    }
}
