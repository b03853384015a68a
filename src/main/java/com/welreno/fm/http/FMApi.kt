/*
 * Retrofit declaration of the four FM endpoints, each a form-encoded POST whose fields come from a
 * string map. The two list calls return BaseAPIResponse, while detail and favourite return
 * BaseResponse, so there are two different wrapper types to unwrap.
 */
package com.welreno.fm.http

import com.welreno.fm.response.FMDetail
import com.welreno.fm.response.FMList
import com.welreno.fm.response.FavFM
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FMApi {
    @FormUrlEncoded
    @POST("fm/fav-list")
    fun getFavFMs(@FieldMap params: Map<String, String>): Observable<BaseAPIResponse<FMList>>

    @FormUrlEncoded
    @POST("fm/list")
    fun getAllFMs(@FieldMap params: Map<String, String>): Observable<BaseAPIResponse<FMList>>

    @FormUrlEncoded
    @POST("fm/detail")
    fun fmDetail(@FieldMap params: Map<String, String>): Observable<BaseResponse<FMDetail>>

    @FormUrlEncoded
    @POST("fm/fav")
    fun favFM(@FieldMap params: Map<String, String>): Observable<BaseResponse<FavFM>>
}
