/*
 * Implements the verification-code model for both sign-in and password reset by forwarding each
 * call to LoginApiRequestUtil and returning its response Observable as is. Phone, country code and
 * code strings are passed through without any checks, and no order of calls is enforced here. Each
 * method first gives PatchProxy the chance to handle the call through the shared
 * changeQuickRedirect field and then returns its cast result instead. The class holds no state of
 * its own.
 */
package com.welreno.user.ui.login.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.user.api.bean.LoginSession as UserResponse
import com.welreno.user.http.LoginApiRequestUtil
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.PhoneLoginCodeParam
import com.welreno.user.ui.login.contract.IVerificationCodeContract
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

/**
 * 登陆验证码 view  model
 * @ Description model的实现类
 */
class VerificationCodeModelImpl : IVerificationCodeContract.Model {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Makes the same util request as bindPhone in LoginModelImpl, reached here through this
     * screen's contract.
     */
    override fun bindPhone(param: BindPhoneJavaParam): Observable<BaseResponse<Any>> {
        if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 3116, arrayOf(BindPhoneJavaParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 3116, arrayOf(BindPhoneJavaParam::class.java), Observable::class.java) as Observable<BaseResponse<Any>>;
        } else {
            return LoginApiRequestUtil.bindPhone(param)
        }
    }

    /**
     * All three strings are forwarded unchanged; empty or malformed values are not caught here and
     * reach the request as given.
     */
    override fun checkResetCode(phone: String, countryCode: String, msgCode: String): Observable<BaseResponse<Any>> {
        if (PatchProxy.isSupport(arrayOf(phone, countryCode, msgCode), this, changeQuickRedirect, false, 3117, arrayOf(String::class.java, String::class.java, String::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(phone, countryCode, msgCode), this, changeQuickRedirect, false, 3117, arrayOf(String::class.java, String::class.java, String::class.java), Observable::class.java) as Observable<BaseResponse<Any>>;
        } else {
            return LoginApiRequestUtil.checkResetCode(phone, countryCode, msgCode)
        }
    }

    /**
     * Returns BaseResponse<Any>, so the caller receives only the response wrapper and no typed
     * body.
     */
    override fun sendResetCode(phone: String, countryCode: String): Observable<BaseResponse<Any>> {
        if (PatchProxy.isSupport(arrayOf(phone, countryCode), this, changeQuickRedirect, false, 3118, arrayOf(String::class.java, String::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(phone, countryCode), this, changeQuickRedirect, false, 3118, arrayOf(String::class.java, String::class.java), Observable::class.java) as Observable<BaseResponse<Any>>;
        } else {
            return LoginApiRequestUtil.sendResetCode(phone, countryCode)
        }
    }

    /**
     * Unlike the code-sending calls, this one returns a LoginSession response.
     */
    override fun loginByMsgCode(param: PhoneLoginCodeParam): Observable<BaseResponse<UserResponse>> {
        if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 3119, arrayOf(PhoneLoginCodeParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 3119, arrayOf(PhoneLoginCodeParam::class.java), Observable::class.java) as Observable<BaseResponse<UserResponse>>;
        } else {
            return LoginApiRequestUtil.loginByMsgCode(param)
        }
    }

    /**
     * Takes the same two strings as sendResetCode but goes to the util's login-code request
     * instead of the reset one.
     */
    override fun sendLoginMsgCode(phone: String, countryCode: String): Observable<BaseResponse<Any>> {
        if (PatchProxy.isSupport(arrayOf(phone, countryCode), this, changeQuickRedirect, false, 3120, arrayOf(String::class.java, String::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(phone, countryCode), this, changeQuickRedirect, false, 3120, arrayOf(String::class.java, String::class.java), Observable::class.java) as Observable<BaseResponse<Any>>;
        } else {
            return LoginApiRequestUtil.sendLoginMsgCode(phone, countryCode)
        }
    }
}
