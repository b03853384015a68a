package com.welreno.ydlcommon.ui.confideredpacket.http

import com.welreno.ydlcommon.http.BaseAPIResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The Java API's red packet endpoints; the caller builds the whole url (auth/coupon/max?...).
 */
interface ConfideRedPacketApi {
    @GET
    fun getCouponMax(@Url url: String): Observable<BaseAPIResponse<String>>
}
