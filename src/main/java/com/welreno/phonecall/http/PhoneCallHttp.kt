/*
 * The calls of the phone-listening feature. Each one returns an RxJava Observable that emits the
 * BaseResponse wrapper. The caller subscribes and picks the thread the result is observed on.
 */
package com.welreno.phonecall.http

import com.welreno.phonecall.param.CallListParam
import com.welreno.phonecall.param.CancelParam
import com.welreno.phonecall.param.ConnectParam
import com.welreno.phonecall.response.CallDoctor
import com.welreno.phonecall.response.Connect
import com.jalvitra.welreno.data.ResponseStruct.Coupon
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

/**
 * 电话倾诉的接口：倾听者列表、最大红包、连线与取消连线
 */
interface PhoneCallHttp {
    fun callList(callListParam: CallListParam): Observable<BaseResponse<CallDoctor>>

    /**
     * Needs no parameters, unlike the other three calls.
     */
    fun getCoupon(): Observable<BaseResponse<Coupon>>

    fun connectListen(connectParam: ConnectParam): Observable<BaseResponse<Connect>>

    /**
     * The reply's payload is typed Any, so callers get no typed result from it.
     */
    fun cancelListen(cancelParam: CancelParam): Observable<BaseResponse<Any>>
}
