/*
 * Fetches the coupon hint from coupon/v1/hint through a Retrofit interface made by ApiFactory. It
 * subscribes on the io scheduler, so callers only choose where to observe. One lazily made
 * instance serves all callers.
 */
package com.welreno.ydlcommon.ui.couponhint.http

import com.obtenia.ydlnet.ApiFactory
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.ui.couponhint.CouponHintParam
import com.welreno.ydlcommon.ui.couponhint.CouponHintResponseBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 优惠券提示的接口
 */
class CouponHintHttpImpl private constructor() {

    private interface CouponHintApi {
        @GET("coupon/v1/hint")
        fun getCouponHint(@Query("noThing") noThing: Int): Observable<BaseAPIResponse<CouponHintResponseBean>>
    }

    /**
     * ApiFactory.create is called on every request; param.noThing goes out as the noThing query
     * value.
     */
    fun getCouponHint(param: CouponHintParam): Observable<BaseAPIResponse<CouponHintResponseBean>> =
        ApiFactory.create(CouponHintApi::class.java).getCouponHint(param.noThing).subscribeOn(Schedulers.io())

    companion object {
        val instance: CouponHintHttpImpl by lazy { CouponHintHttpImpl() }
    }
}
