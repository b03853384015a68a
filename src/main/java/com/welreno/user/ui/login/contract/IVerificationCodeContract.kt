/*
 * Declares the SMS code operations: sending and checking reset codes, sending a login code,
 * logging in with a code and binding a phone.
 */
package com.welreno.user.ui.login.contract

import com.welreno.user.api.bean.LoginSession
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.PhoneLoginCodeParam
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

/**
 * 登陆验证码
 */
interface IVerificationCodeContract {
    interface Model {
        fun bindPhone(param: BindPhoneJavaParam): Observable<BaseResponse<Any>>
        fun checkResetCode(phone: String, countryCode: String, msgCode: String): Observable<BaseResponse<Any>>
        fun sendResetCode(phone: String, countryCode: String): Observable<BaseResponse<Any>>
        /**
         * The only method here whose response carries data, a LoginSession; the others return
         * BaseResponse<Any>.
         */
        fun loginByMsgCode(param: PhoneLoginCodeParam): Observable<BaseResponse<LoginSession>>
        fun sendLoginMsgCode(phone: String, countryCode: String): Observable<BaseResponse<Any>>
    }
}
