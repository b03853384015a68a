/*
 * Implements the password-screen model by delegating to LoginApiRequestUtil. Resetting a password
 * and logging in with phone and password each return that util's Observable of a LoginSession
 * response unchanged. Both methods first offer the call to PatchProxy through the shared
 * changeQuickRedirect field, and they return its cast result instead when PatchProxy accepts.
 */
package com.welreno.user.ui.login.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.user.api.bean.LoginSession as UserResponse
import com.welreno.user.http.LoginApiRequestUtil
import com.welreno.user.http.request.PhoneLoginPwdParam
import com.welreno.user.http.request.PhoneResetPwdParam
import com.welreno.user.ui.login.contract.IInputPassWordContract
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

/**
 * 输入密码 view  model
 * @ Description model的实现类
 */
class InputPassWordModelImpl : IInputPassWordContract.Model {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun resetPwd(param: PhoneResetPwdParam): Observable<BaseResponse<UserResponse>> {
        if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 3109, arrayOf(PhoneResetPwdParam::class.java), Observable::class.java)) {
            // This cast checks only the raw Observable type; the element type is erased and not
            // checked.
            return PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 3109, arrayOf(PhoneResetPwdParam::class.java), Observable::class.java) as Observable<BaseResponse<UserResponse>>;
        } else {
            return LoginApiRequestUtil.resetPwd(param)
        }
    }

    /**
     * Same shape as resetPwd, with the login parameters passed through as given.
     */
    override fun userLoginByPassword(param: PhoneLoginPwdParam): Observable<BaseResponse<UserResponse>> {
        if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 3110, arrayOf(PhoneLoginPwdParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 3110, arrayOf(PhoneLoginPwdParam::class.java), Observable::class.java) as Observable<BaseResponse<UserResponse>>;
        } else {
            return LoginApiRequestUtil.userLoginByPassword(param)
        }
    }
}
