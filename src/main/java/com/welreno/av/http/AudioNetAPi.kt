/*
 * Declares the Retrofit endpoints. Their relative paths resolve against whichever base URL built
 * the proxy. The first two send form fields; the push call sends a raw body.
 */
package com.welreno.av.http

import com.welreno.av.bean.ConnectBean
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AudioNetAPi {
    @FormUrlEncoded
    @POST("listen/connect")
    fun connectListen(@FieldMap params: Map<String, String>): Observable<BaseResponse<ConnectBean>>

    @FormUrlEncoded
    @POST("listen/status-push")
    fun updateExpertStatus(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @POST("api/push/notify/doctor")
    fun noticeServerPush(@Body body: RequestBody): Observable<BaseResponse<Any>>
}
