/*
 * Declares the Retrofit endpoints of the meditation feature: a list fetch, two play-detail lookups
 * on one path, and two JSON POSTs for collecting and for play records. Every method sends the same
 * Domain-Name header and returns an RxJava Observable of ApiResponse, so callers subscribe and
 * unwrap the payload themselves.
 */
package com.welreno.muse.http

import com.obtenia.ydlcommon.data.http.ApiResponse
import gq.CollectResult
import bean.MeditationDetail
import gq.MuseListData
import gq.PlayRecordResult
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MusePagerApi {

    @Headers("Domain-Name:JAVA_BASE_URL")
    @GET("meditation/meditation/list")
    fun getMuseData(): Observable<ApiResponse<MuseListData>>


    @GET("cms/meditation/meditationPlayDetail")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getPureMusicPlayDetail(@Query("meditionType") soundType: Int = 0
                               , @Query("meditationId") id: Long): Observable<ApiResponse<MeditationDetail>>


    @GET("cms/meditation/meditationPlayDetail")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getMeditationPlayDetail(@Query("meditionType") soundType: Int = 1
                                , @Query("mediaId") mediaId: Long
                                , @Query("meditationId") meditationId: Long): Observable<ApiResponse<MeditationDetail>>


    /**
     * The body is sent exactly as given, so the caller must already have serialized it to JSON to
     * match the declared Content-Type.
     */
    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    @POST("cms/meditation/collect")
    fun collectMeditation(@Body body: RequestBody): Observable<ApiResponse<CollectResult>>

    @Headers("Domain-Name:JAVA_BASE_URL", "Content-Type:application/json")
    @POST("cms/meditation/playRecord")
    fun meditationPlayRecord(@Body body: RequestBody): Observable<ApiResponse<PlayRecordResult>>

}
