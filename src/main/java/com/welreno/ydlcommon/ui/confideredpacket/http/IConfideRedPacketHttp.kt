package com.welreno.ydlcommon.ui.confideredpacket.http

import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.ui.confideredpacket.RedListParam
import io.reactivex.Observable

/**
 * The confide red packet's requests.
 */
interface IConfideRedPacketHttp {
    /** The largest red packet the user has for the service, as an amount ("12.80") */
    fun getCouponMax(param: RedListParam): Observable<BaseAPIResponse<String>>
}
