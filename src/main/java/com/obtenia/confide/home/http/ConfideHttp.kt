/*
 * Declares the confide requests as Rx Observables. The companion's http property returns
 * ConfideHomeHttpImpl.instance on every read, the same object that ConfideHomeDataManager.http
 * yields.
 */
package com.obtenia.confide.home.http

import com.obtenia.confide.home.bean.ConfideConnectResponse
import com.obtenia.confide.home.bean.ConfideHomeDataBean
import com.obtenia.confide.home.bean.ConfideOrderBean
import com.obtenia.confide.home.bean.ConnectParamJava
import com.obtenia.ydlcommon.data.http.ApiResponse
import io.reactivex.Observable

/**
 * 倾诉模块的请求：列表、搜索、拨打前连接、拨打、下单支付、倾诉次数
 */
interface ConfideHttp {

    /**
     * Returns a list of rows; excludeTypes may be given zero or more times.
     */
    fun confideOtherRequest(param: EventApi, vararg excludeTypes: Int): Observable<ApiResponse<List<ConfideHomeDataBean>>>

    fun confideSearchList(param: EventApi, extras: String): Observable<ApiResponse<ConfideHomeDataBean>>

    /** 拨打前的连接检查（不带 accessToken） */
    fun connect(connectParam: ConnectParamJava): Observable<ApiResponse<ConfideConnectResponse>>

    /** 拨打 */
    fun call(connectParam: ConnectParamJava): Observable<ApiResponse<ConfideConnectResponse>>

    fun submitOrderAndPay(connectParam: ConnectParamJava): Observable<ApiResponse<ConfideConnectResponse>>

    /**
     * Wraps its result in response.ApiResponse, a different type from the ApiResponse the other
     * requests use.
     */
    fun getConfideNum(): Observable<response.ApiResponse<ConfideOrderBean>>

    companion object {
        val http: ConfideHttp
            get() = ConfideHomeHttpImpl.instance
    }
}
