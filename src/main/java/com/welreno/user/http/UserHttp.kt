/*
 * Declares the user requests in terms of the typed request classes in http.request instead of raw
 * maps or bodies. The return wrappers match the form-encoded UserApi methods of the same name; for
 * example, bindPhone returns BaseResponse<LoginSession> like the bind-phone endpoint. umLogin
 * produces the ThirdLoginParam that thirdPartLogin and thirdPartJavaLogin take, so a third-party
 * login is a chain of umLogin followed by one of those two calls.
 */
package com.welreno.user.http

import android.app.Activity
import com.google.gson.internal.LinkedTreeMap
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.http.request.BindPhoneParam
import com.welreno.user.http.request.BindQQ
import com.welreno.user.http.request.BindWX
import com.welreno.user.http.request.ChangePhone
import com.welreno.user.http.request.ChannelIdParam
import com.welreno.user.http.request.CheckPwd
import com.welreno.user.http.request.CodeParam
import com.welreno.user.http.request.ExistParam
import com.welreno.user.http.request.ForgetParam
import com.welreno.user.http.request.HeadParam
import com.welreno.user.http.request.LoginParam
import com.welreno.user.http.request.Logout
import com.welreno.user.http.request.RegisterParam
import com.welreno.user.http.request.ThirdLoginParam
import com.welreno.user.http.request.UnBindThirdLoginParam
import com.welreno.user.http.request.UserInfoParam
import com.welreno.user.http.response.CheckPassword
import com.welreno.user.http.response.CountryResponse
import com.welreno.user.http.response.ExistResponse
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.api.Command
import io.reactivex.Observable

/**
 * 用户模块的接口请求
 */
interface UserHttp {
    fun login(param: LoginParam): Observable<BaseResponse<LoginSession>>
    fun countryList(): Observable<BaseResponse<CountryResponse>>
    fun phoneExist(param: ExistParam): Observable<BaseResponse<ExistResponse>>
    fun code(param: CodeParam): Observable<BaseResponse<Any>>
    /**
     * Param classes with uid and accessToken fields read the session when they are constructed,
     * not when the request is sent.
     */
    fun bindPhone(param: BindPhoneParam): Observable<BaseResponse<LoginSession>>
    fun forget(param: ForgetParam): Observable<BaseResponse<Any>>
    fun register(param: RegisterParam): Observable<BaseResponse<Any>>
    fun channelId(param: ChannelIdParam): Observable<BaseResponse<LinkedTreeMap<String, String>>>
    /**
     * The wrapper is BaseAPIResponse here but BaseResponse for thirdPartJavaLogin, matching the
     * two UserApi endpoints.
     */
    fun thirdPartLogin(param: ThirdLoginParam): Observable<BaseAPIResponse<LoginSession>>
    fun setUserInfo(param: UserInfoParam): Observable<BaseResponse<Any>>
    /**
     * Takes a Command object rather than a class from http.request.
     */
    fun checkPhonePass(cmd: Command.CheckPhonePass): Observable<BaseResponse<CheckPassword>>
    fun uploadHead(param: HeadParam): Observable<BaseResponse<Any>>
    fun bindQQ(param: BindQQ): Observable<BaseResponse<Any>>
    fun bindWX(param: BindWX): Observable<BaseResponse<Any>>
    fun logout(param: Logout): Observable<BaseResponse<Any>>
    fun checkPwd(param: CheckPwd): Observable<BaseResponse<Any>>
    fun changePhone(param: ChangePhone): Observable<BaseResponse<Any>>
    /**
     * Takes the uid directly, with no accessToken.
     */
    fun privacyAgree(uid: String): Observable<BaseResponse<Any>>
    /**
     * Emits the authorization result for the chosen platform as a ThirdLoginParam, ready to pass
     * to a login call.
     */
    fun umLogin(activity: Activity, media: SHARE_MEDIA): Observable<ThirdLoginParam>
    fun thirdPartJavaLogin(param: ThirdLoginParam): Observable<BaseResponse<LoginSession>>
    fun unBindThirdLogin(param: UnBindThirdLoginParam): Observable<BaseResponse<Any>>
}
