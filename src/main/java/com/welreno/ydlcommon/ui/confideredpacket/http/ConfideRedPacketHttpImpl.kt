/*
 * Fetches the maximum coupon for a red packet service type from the Java API server through a
 * lazily built Retrofit service. A single shared instance is reached through the companion's
 * instance property, which reads Holder.INSTANCE. The Retrofit interface is created on first use
 * from the shared Rx Retrofit, with its base URL set to the Java server.
 */
package com.welreno.ydlcommon.ui.confideredpacket.http

import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.ui.confideredpacket.RedListParam

import io.reactivex.Observable

class ConfideRedPacketHttpImpl private constructor() : IConfideRedPacketHttp {

    companion object {
        val instance: ConfideRedPacketHttpImpl get() = ConfideRedPacketHttpImpl.Holder.INSTANCE
    }

    object Holder {
        val INSTANCE = ConfideRedPacketHttpImpl()
    }

    /**
     * Built on the first call to getCouponMax, not at construction, so creating the singleton does
     * no Retrofit work.
     */
    private val confideHomeApiDelegate: Lazy<ConfideRedPacketApi> = lazy {
        YdlRetrofitUtils.getRxRetrofit().newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build().create(ConfideRedPacketApi::class.java)
    }

    private val confideHomeApi: ConfideRedPacketApi get() = confideHomeApiDelegate.value

    override fun getCouponMax(param: RedListParam): Observable<BaseAPIResponse<String>> {
        val sb = StringBuffer();
        sb.append("serviceType").append("=").append(param.serviceType).append("&");
        // For example, serviceType 3 gives "serviceType=3&", and the trailing ampersand joins it
        // to the common parameters.
        val queryString = sb.toString() + YdlRetrofitUtils.getCommonParam()


        return RxUtils.mapObservable(param).flatMap { map -> confideHomeApi.getCouponMax("${YdlRetrofitUtils.SERVER_API_JAVA_URL}auth/coupon/max?$queryString") }
    }

}
