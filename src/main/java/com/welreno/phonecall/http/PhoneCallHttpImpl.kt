/*
 * Implements PhoneCallHttp as one shared instance that turns parameter objects into form field
 * maps and sends them through a cached PhoneCallApi. Each param-based call runs
 * RxUtils.mapObservable first, then flatMaps the resulting map into the matching request. The API
 * proxy is built from RetrofitProvider on the first request, and built again after
 * clearPhoneCallApi nulls it.
 */
package com.welreno.phonecall.http

import com.welreno.phonecall.param.CallListParam
import com.welreno.phonecall.param.CancelParam
import com.welreno.phonecall.param.ConnectParam
import com.welreno.phonecall.response.CallDoctor
import com.welreno.phonecall.response.Connect
import com.jalvitra.welreno.data.ResponseStruct.Coupon
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils

import io.reactivex.Observable

class PhoneCallHttpImpl private constructor() : PhoneCallHttp{
    companion object {
        val instance: PhoneCallHttpImpl
            get() = Holder.INSTANCE
        /**
         * Nulling the cache makes the next request call RetrofitProvider.getRetrofit() again to
         * build a new proxy.
         */
        fun clearPhoneCallApi() {
            Holder.INSTANCE.phoneCallApi = null
        }
    }

    /**
     * Kotlin object initialization creates INSTANCE on first access to Holder, and the JVM makes
     * this lazy and once-only.
     */
    object Holder {
        val INSTANCE:PhoneCallHttpImpl = PhoneCallHttpImpl()
    }

    private var phoneCallApi:PhoneCallApi? = null

    /* Creates the Retrofit API on first use */
    private fun getPhoneCallApi(): PhoneCallApi {
        if (phoneCallApi == null) phoneCallApi = RetrofitProvider.getRetrofit().create(PhoneCallApi::class.java)
        return phoneCallApi!!
    }

    override fun callList(callListParam: CallListParam): Observable<BaseResponse<CallDoctor>> {
        // The API is looked up inside flatMap, so the cached proxy is read when the map is
        // emitted, not when callList is invoked.
        return RxUtils.mapObservable(callListParam).flatMap { map -> getPhoneCallApi().callList(map)}
    }

    override fun getCoupon(): Observable<BaseResponse<Coupon>> {
        // This call skips parameter mapping and adds RxUtils.netCheck() as a transformer, which
        // none of the other calls do.
        return getPhoneCallApi().getCoupon("")
                .compose(RxUtils.netCheck())
    }

    override fun connectListen(connectParam: ConnectParam): Observable<BaseResponse<Connect>> {
        return RxUtils.mapObservable(connectParam).flatMap { map -> getPhoneCallApi().connectListen(map)}
    }

    override fun cancelListen(cancelParam: CancelParam): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(cancelParam).flatMap { map -> getPhoneCallApi().cancelListen(map)}
    }
}
