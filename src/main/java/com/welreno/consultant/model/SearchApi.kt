package com.welreno.consultant.model

import com.obtenia.ydlcommon.data.http.BaseResponse
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import guide.GuideImage
import io.reactivex.Observable
import model.BottomWordItem
import model.ConsultantLink
import model.ExpertCategoryItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query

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

    companion object {
        private val api: SearchApi by lazy {
            YdlRetrofitUtils.getRxRetrofit()
                .newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(SearchApi::class.java)
        }

        @JvmStatic
        fun getSearchApi(): SearchApi = api
    }
}
