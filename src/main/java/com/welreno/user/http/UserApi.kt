/*
 * Retrofit declaration of the user endpoints, in two styles. The first style sends a prebuilt
 * RequestBody and returns BaseResponse, BaseAPIResponse or ApiResponse. The second style sends
 * form or multipart fields from maps. The base URL comes from whoever builds the Retrofit
 * instance; UserRepository uses SERVER_API_JAVA_URL. Each caller has to unwrap the wrapper type
 * that its method declares.
 */
package com.welreno.user.http

import com.obtenia.ydlcommon.data.http.ApiResponse
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.http.request.UserModifyAuditRespDto
import com.welreno.user.http.response.ChcekPhoneResponeBean
import com.welreno.user.http.response.PhoneAuthResponseBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import com.google.gson.internal.LinkedTreeMap
import com.welreno.user.http.response.CheckPassword
import com.welreno.user.http.response.CountryResponse
import com.welreno.user.http.response.ExistResponse
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.PartMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户登录相关接口（Java 服务端，SERVER_API_JAVA_URL）
 */
interface UserApi {

    /**
     * Both the phone number and the country code travel as query parameters on a GET request.
     */
    @GET("user/phone_detection")
    fun checkPhoneStatus(@Query("phone") phone: String, @Query("countryCode") countryCode: String): Observable<BaseResponse<ChcekPhoneResponeBean>>

    /**
     * The caller supplies the JSON body already serialized into a RequestBody, as UserRepository
     * does with Gson.
     */
    @POST("user/check_ali_auth")
    fun checkAliAuth(@Body body: RequestBody): Observable<BaseResponse<PhoneAuthResponseBean>>

    /**
     * Returns the full LoginSession, which callers can store through IUserService.userResponse.
     */
    @POST("user/login_direct")
    fun autoLogin(@Body body: RequestBody): Observable<BaseResponse<LoginSession>>

    @POST("user/login_pwd")
    fun loginByPassword(@Body body: RequestBody): Observable<BaseResponse<LoginSession>>

    @POST("user/reset_pwd")
    fun resetPwd(@Body body: RequestBody): Observable<BaseResponse<LoginSession>>

    /**
     * This sends the login code only; the code is then checked by loginByMsgCode.
     */
    @GET("user/send_login_sms")
    fun sendLoginMsgCode(@Query("phone") phone: String, @Query("countryCode") countryCode: String): Observable<BaseResponse<Any>>

    @POST("user/login_sms")
    fun loginByMsgCode(@Body body: RequestBody): Observable<BaseResponse<LoginSession>>

    @GET("user/send_reset_sms")
    fun sendResetCode(@Query("phone") phone: String, @Query("countryCode") countryCode: String): Observable<BaseResponse<Any>>

    /**
     * Checks the reset code before resetPwd is called with the new password.
     */
    @GET("user/precheck_reset_sms")
    fun checkResetCode(@Query("phone") phone: String, @Query("countryCode") countryCode: String, @Query("code") msgCode: String): Observable<BaseResponse<Any>>

    /**
     * This overloads the form-encoded bindPhone below. Kotlin tells them apart by parameter type
     * (RequestBody or Map), and they hit different paths, bind_phone and bind-phone.
     */
    @POST("user/bind_phone")
    fun bindPhone(@Body body: RequestBody): Observable<BaseResponse<Any>>

    //获取个人信息
    @POST("user/user_info")
    fun fetchUserInfo(@Body body: RequestBody): Observable<BaseAPIResponse<LoginSession>>

    //注销账号
    @POST("user/unregister")
    fun unregister(@Body body: RequestBody): Observable<BaseAPIResponse<Any>>

    //资料修改的审核状态
    @POST("user/modify_audit")
    fun getUserUpdateStatus(@Body body: RequestBody): Observable<ApiResponse<UserModifyAuditRespDto>>

    //上传新头像（请求体为图片），审核通过后生效
    @POST("user/upload_avatar")
    fun uploadAvatar(@Query("uid") uid: String, @Query("accessToken") accessToken: String, @Body image: RequestBody): Observable<ApiResponse<Any>>

    //提交昵称、简介的修改，审核通过后生效
    @POST("user/modify_base_info")
    fun modifyUserBaseInfo(@Body body: RequestBody): Observable<ApiResponse<Any>>


    // 以下为 PHP 服务端（RetrofitProvider）的用户接口，表单提交

    @FormUrlEncoded
    @POST("user/login")
    fun login(@FieldMap params: Map<String, String>): Observable<BaseResponse<LoginSession>>

    /**
     * The holder value is sent unchanged as a query parameter.
     */
    @GET("user/country-list")
    fun countryList(@Query("holder") holder: String): Observable<BaseResponse<CountryResponse>>

    @FormUrlEncoded
    @POST("user/phone-exist")
    fun phoneExists(@FieldMap params: Map<String, String>): Observable<BaseResponse<ExistResponse>>

    @FormUrlEncoded
    @POST("user/chk-code")
    fun getCode(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * Unlike the JSON bind_phone call, this form variant returns a LoginSession.
     */
    @FormUrlEncoded
    @POST("user/bind-phone")
    fun bindPhone(@FieldMap params: Map<String, String>): Observable<BaseResponse<LoginSession>>

    @FormUrlEncoded
    @POST("user/forget")
    fun forget(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/reg")
    fun register(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * The response payload is an untyped string map, decoded into Gson's LinkedTreeMap.
     */
    @FormUrlEncoded
    @POST("user/set-channel-id")
    fun setChannelId(@FieldMap params: Map<String, String>): Observable<BaseResponse<LinkedTreeMap<String, String>>>

    /**
     * This shares the user/set-info path with uploadHeadImg but sends URL-encoded fields instead
     * of multipart parts.
     */
    @FormUrlEncoded
    @POST("user/set-info")
    fun setUserInfo(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/check-phone-pass")
    fun checkPhonePass(@FieldMap params: Map<String, String>): Observable<BaseResponse<CheckPassword>>

    @Multipart
    @POST("user/set-info")
    fun uploadHeadImg(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/bind-qq")
    fun bindQQ(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/bind-wx")
    fun bindWx(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/logout")
    fun logout(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/check-pwd")
    fun checkPwd(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/change-phone")
    fun changePhone(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    // 以下为 Java 服务端（SERVER_API_JAVA_URL）

    @GET("user/privacy_agree")
    fun privacyAgree(@Query("uid") uid: String): Observable<BaseResponse<Any>>

    /**
     * Returns a BaseAPIResponse, while thirdPartJavaLogin below returns a BaseResponse, so each
     * one needs its own unwrapping.
     */
    @POST("user/third_login")
    fun thirdPartyLogin(@Body body: RequestBody): Observable<BaseAPIResponse<LoginSession>>

    @POST("user/third_login_java")
    fun thirdPartJavaLogin(@Body body: RequestBody): Observable<BaseResponse<LoginSession>>

    /**
     * The request body carries which third-party account to unbind, as described for
     * UnBindThirdLoginParam.
     */
    @POST("user/unbind_third")
    fun unBindThirdLogin(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /** 腾讯 IM（直播间聊天）的登录签名 */
    @GET("user/trtc/user-sign")
    fun getTRTCUserSign(): Observable<ApiResponse<dh.EventApi>>
}
