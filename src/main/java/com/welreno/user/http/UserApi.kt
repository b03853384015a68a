package com.welreno.user.http

import com.welreno.user.api.bean.LoginSession
import com.welreno.user.http.response.ChcekPhoneResponeBean
import com.welreno.user.http.response.PhoneAuthResponseBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户登录相关接口（Java 服务端，SERVER_API_JAVA_URL）
 */
interface UserApi {

    @GET("user/phone_detection")
    fun checkPhoneStatus(@Query("phone") phone: String, @Query("countryCode") countryCode: String): Observable<BaseResponse<ChcekPhoneResponeBean>>

    @POST("user/check_ali_auth")
    fun checkAliAuth(@Body body: RequestBody): Observable<BaseResponse<PhoneAuthResponseBean>>

    @POST("user/login_direct")
    fun autoLogin(@Body body: RequestBody): Observable<BaseResponse<LoginSession>>

    @POST("user/login_pwd")
    fun loginByPassword(@Body body: RequestBody): Observable<BaseResponse<LoginSession>>

    @POST("user/reset_pwd")
    fun resetPwd(@Body body: RequestBody): Observable<BaseResponse<LoginSession>>

    @GET("user/send_login_sms")
    fun sendLoginMsgCode(@Query("phone") phone: String, @Query("countryCode") countryCode: String): Observable<BaseResponse<Any>>

    @POST("user/login_sms")
    fun loginByMsgCode(@Body body: RequestBody): Observable<BaseResponse<LoginSession>>

    @GET("user/send_reset_sms")
    fun sendResetCode(@Query("phone") phone: String, @Query("countryCode") countryCode: String): Observable<BaseResponse<Any>>

    @GET("user/precheck_reset_sms")
    fun checkResetCode(@Query("phone") phone: String, @Query("countryCode") countryCode: String, @Query("code") msgCode: String): Observable<BaseResponse<Any>>

    @POST("user/bind_phone")
    fun bindPhone(@Body body: RequestBody): Observable<BaseResponse<Any>>

    //获取个人信息
    @POST("user/user_info")
    fun fetchUserInfo(@Body body: RequestBody): Observable<BaseAPIResponse<LoginSession>>

    //注销账号
    @POST("user/unregister")
    fun unregister(@Body body: RequestBody): Observable<BaseAPIResponse<Any>>

    //修改个人信息
    @POST("user/update_info")
    fun updateUserInfo(@Body body: RequestBody): Observable<BaseAPIResponse<LoginSession>>
}
