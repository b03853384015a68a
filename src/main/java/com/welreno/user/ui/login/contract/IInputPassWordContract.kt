/*
 * Declares the Model for the password screen: resetting a password and logging in with a password,
 * both returning an Observable of a LoginSession response.
 */
package com.welreno.user.ui.login.contract

import com.welreno.user.api.bean.LoginSession
import com.welreno.user.http.request.PhoneLoginPwdParam
import com.welreno.user.http.request.PhoneResetPwdParam
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

/**
 * 输入密码
 */
interface IInputPassWordContract {
    interface Model {
        fun resetPwd(param: PhoneResetPwdParam): Observable<BaseResponse<LoginSession>>
        fun userLoginByPassword(param: PhoneLoginPwdParam): Observable<BaseResponse<LoginSession>>
    }
}
