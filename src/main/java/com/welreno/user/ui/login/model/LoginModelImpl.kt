/*
 * Implements the login-screen model. Four methods forward their arguments to LoginApiRequestUtil
 * and return its response Observable, while third-party login builds a new LoginObservable for the
 * given activity and platform. Every method first lets PatchProxy take the call through the shared
 * changeQuickRedirect field and, if it does, returns that result cast to the declared type. No
 * state is kept between calls, so each call stands on its own.
 */
package com.welreno.user.ui.login.model

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.user.api.bean.LoginSession as UserResponse
import com.welreno.user.http.LoginApiRequestUtil
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.CheckAliAuthParam
import com.welreno.user.http.request.PhoneLoginAutoParam
import com.welreno.user.http.request.ThirdLoginParam
import com.welreno.user.http.response.ChcekPhoneResponeBean
import com.welreno.user.http.response.PhoneAuthResponseBean
import com.welreno.user.rxlogin.LoginObservable
import com.welreno.user.ui.login.contract.ILoginContract
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

/**
 * 登录 view  model
 * @ Description model的实现类
 */
class LoginModelImpl : ILoginContract.Model {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The result type is BaseResponse<Any>, so callers get no typed payload from this call.
     */
    override fun bindPhone(param: BindPhoneJavaParam): Observable<BaseResponse<Any>> {
        if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 3111, arrayOf(BindPhoneJavaParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 3111, arrayOf(BindPhoneJavaParam::class.java), Observable::class.java) as Observable<BaseResponse<Any>>;
        } else {
            return LoginApiRequestUtil.bindPhone(param)
        }
    }

    /**
     * Returns the LoginSession response just as the util produces it; nothing here inspects or
     * stores it.
     */
    override fun autoLogin(bean: PhoneLoginAutoParam): Observable<BaseResponse<UserResponse>> {
        if (PatchProxy.isSupport(arrayOf(bean), this, changeQuickRedirect, false, 3112, arrayOf(PhoneLoginAutoParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(bean), this, changeQuickRedirect, false, 3112, arrayOf(PhoneLoginAutoParam::class.java), Observable::class.java) as Observable<BaseResponse<UserResponse>>;
        } else {
            return LoginApiRequestUtil.autoLogin(bean)
        }
    }

    override fun checkAliAuth(param: CheckAliAuthParam): Observable<BaseResponse<PhoneAuthResponseBean>> {
        if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 3113, arrayOf(CheckAliAuthParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 3113, arrayOf(CheckAliAuthParam::class.java), Observable::class.java) as Observable<BaseResponse<PhoneAuthResponseBean>>;
        } else {
            return LoginApiRequestUtil.checkAliAuth(param)
        }
    }

    /**
     * The argument array and the type array both list phone, then countryCode; they must stay in
     * step with the signature for the dispatch to match this method.
     */
    override fun checkPhoneStatus(phone: String, countryCode: String): Observable<BaseResponse<ChcekPhoneResponeBean>> {
        if (PatchProxy.isSupport(arrayOf(phone, countryCode), this, changeQuickRedirect, false, 3114, arrayOf(String::class.java, String::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(phone, countryCode), this, changeQuickRedirect, false, 3114, arrayOf(String::class.java, String::class.java), Observable::class.java) as Observable<BaseResponse<ChcekPhoneResponeBean>>;
        } else {
            return LoginApiRequestUtil.checkPhoneStatus(phone, countryCode)
        }
    }

    /**
     * Nothing reaches the platform until the returned Observable is subscribed. Each subscription
     * clears the stored authorization and requests the profile again, and a subscription made off
     * the main thread ends at once with an IllegalStateException.
     */
    override fun loginByThird(activity: Activity, media: SHARE_MEDIA): Observable<ThirdLoginParam> {
        if (PatchProxy.isSupport(arrayOf(activity, media), this, changeQuickRedirect, false, 3115, arrayOf(Activity::class.java, SHARE_MEDIA::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity, media), this, changeQuickRedirect, false, 3115, arrayOf(Activity::class.java, SHARE_MEDIA::class.java), Observable::class.java) as Observable<ThirdLoginParam>;
        } else {
            // A fresh instance is built per call and holds the activity for as long as the
            // Observable is kept.
            return LoginObservable(activity, media)
        }
    }
}
