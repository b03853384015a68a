/*
 * Declares the Model behind the login flows: binding a phone, auto login, phone authorization
 * checks, phone status lookup and third-party login, each as an Observable.
 */
package com.welreno.user.ui.login.contract

import android.app.Activity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.CheckAliAuthParam
import com.welreno.user.http.request.PhoneLoginAutoParam
import com.welreno.user.http.request.ThirdLoginParam
import com.welreno.user.http.response.ChcekPhoneResponeBean
import com.welreno.user.http.response.PhoneAuthResponseBean
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

/**
 * 登录
 */
interface ILoginContract {
    interface Model {
        fun bindPhone(param: BindPhoneJavaParam): Observable<BaseResponse<Any>>
        fun autoLogin(bean: PhoneLoginAutoParam): Observable<BaseResponse<LoginSession>>
        fun checkAliAuth(param: CheckAliAuthParam): Observable<BaseResponse<PhoneAuthResponseBean>>
        fun checkPhoneStatus(phone: String, countryCode: String): Observable<BaseResponse<ChcekPhoneResponeBean>>
        /**
         * Unlike the other methods, it emits a ThirdLoginParam directly rather than a
         * BaseResponse, and it needs an Activity for the SHARE_MEDIA platform.
         */
        fun loginByThird(activity: Activity, media: SHARE_MEDIA): Observable<ThirdLoginParam>
    }
}
