/*
 * Wraps the user login endpoints as RxJava Observables: phone status checks, login by password,
 * SMS code or auto login, password reset and phone binding. Every method takes the shared Rx
 * Retrofit, rebuilds it with the base URL set to SERVER_API_JAVA_URL, creates a UserApi proxy and
 * calls the matching method. Methods that take a param object turn it into a JSON request body
 * with Gson. The others pass phone, country code and message code straight through as arguments.
 * No state is kept between calls.
 */
package com.welreno.user.http

import com.google.gson.Gson
import com.welreno.user.api.bean.LoginSession as UserResponse
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.CheckAliAuthParam
import com.welreno.user.http.request.PhoneLoginAutoParam
import com.welreno.user.http.request.PhoneLoginCodeParam
import com.welreno.user.http.request.PhoneLoginPwdParam
import com.welreno.user.http.request.PhoneResetPwdParam
import com.welreno.user.http.response.ChcekPhoneResponeBean
import com.welreno.user.http.response.PhoneAuthResponseBean
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class LoginApiRequestUtil {
    /**
     * Everything lives in the companion, so callers invoke these without creating an instance.
     */
    companion object {
        fun checkPhoneStatus(phone: String, countryCode: String?): Observable<BaseResponse<ChcekPhoneResponeBean>> {
            // newBuilder keeps the shared instance's configuration and only the base URL changes.
            // countryCode is nullable in the signature but forced with !!, so a null value throws
            // NullPointerException before any request is built.
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java).checkPhoneStatus(phone, countryCode!!)
        }

        fun checkAliAuth(param: CheckAliAuthParam): Observable<BaseResponse<PhoneAuthResponseBean>> {
            // A fresh default Gson serializes the param's fields, so no custom type adapters take
            // part.
            val json = Gson().toJson(param)
            // The explicit UTF-8 JSON media type is set on the body; this same two-step build
            // repeats in every method that takes a param object.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java).checkAliAuth(body)
        }

        fun autoLogin(param: PhoneLoginAutoParam): Observable<BaseResponse<UserResponse>> {
            val json = Gson().toJson(param)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java).autoLogin(body)
        }

        fun userLoginByPassword(param: PhoneLoginPwdParam): Observable<BaseResponse<UserResponse>> {
            val json = Gson().toJson(param)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java).loginByPassword(body)
        }

        fun resetPwd(param: PhoneResetPwdParam): Observable<BaseResponse<UserResponse>> {
            val json = Gson().toJson(param)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java).resetPwd(body)
        }

        /**
         * Phone and country code go to UserApi as separate arguments rather than as a JSON body;
         * their encoding is set by UserApi's declaration.
         */
        fun sendLoginMsgCode(phone: String, countryCode: String): Observable<BaseResponse<Any>> {
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java).sendLoginMsgCode(phone, countryCode)
        }

        fun loginByMsgCode(param: PhoneLoginCodeParam): Observable<BaseResponse<UserResponse>> {
            val json = Gson().toJson(param)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java).loginByMsgCode(body)
        }

        fun sendResetCode(phone: String, countryCode: String): Observable<BaseResponse<Any>> {
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java).sendResetCode(phone, countryCode)
        }

        /**
         * The payload is typed Any, so nothing in it is parsed into a bean here; only the
         * BaseResponse wrapper is meaningful.
         */
        fun checkResetCode(phone: String, countryCode: String, msgCode: String): Observable<BaseResponse<Any>> {
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java).checkResetCode(phone, countryCode, msgCode)
        }

        fun bindPhone(param: BindPhoneJavaParam): Observable<BaseResponse<Any>> {
            val json = Gson().toJson(param)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java).bindPhone(body)
        }
    }

}
