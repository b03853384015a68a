/*
 * Declares Retrofit endpoints for listing, connecting and cancelling listen calls and for fetching
 * a coupon. Each is sent as a form-encoded POST and returns an RxJava Observable of BaseResponse.
 */
package com.welreno.phonecall.http

import com.welreno.phonecall.response.CallDoctor
import com.welreno.phonecall.response.Connect
import com.jalvitra.welreno.data.ResponseStruct.Coupon
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PhoneCallApi {
    @FormUrlEncoded
    @POST("listen/list3")
    fun callList(@FieldMap params:Map<String,String>):Observable<BaseResponse<CallDoctor>>

    @FormUrlEncoded
    @POST("listen/cancel")
    fun cancelListen(@FieldMap params:Map<String,String>):Observable<BaseResponse<Any>>

    /**
     * Unlike the map-based calls, this sends a single field, holder_param, whose value the caller
     * passes as a plain string.
     */
    @FormUrlEncoded
    @POST("pay/max-coupon")
    fun getCoupon(@Field("holder_param") params:String):Observable<BaseResponse<Coupon>>

    @FormUrlEncoded
    @POST("listen/connect")
    fun connectListen(@FieldMap params:Map<String,String>):Observable<BaseResponse<Connect>>
}
