/*
 * Retrofit declaration of the meditation list request, a GET on meditation/meditation/list that
 * returns an RxJava Observable of ApiResponse<MuseBean>.
 */
package com.welreno.home.http

import com.obtenia.ydlcommon.data.http.ApiResponse
import com.welreno.home.model.bean.MuseBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * 音乐首页接口
 */
interface HomePagerApi {
    @Headers("Domain-Name:JAVA_BASE_URL")
    @GET("meditation/meditation/list")
    fun getMuseData(): Observable<ApiResponse<MuseBean>>

}
