package com.welreno.tests

import com.welreno.home.model.bean.TestItem
import com.welreno.tests.detail.model.TestDetail
import com.welreno.tests.detail.model.TestOrder
import com.welreno.tests.result.model.TestResult
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The psychological tests' requests.
 */
interface TestRetrofitApi {

    /** data: "1" when the test's introduction is an H5 page, else the native detail page. */
    @FormUrlEncoded
    @POST("ceshi/jump-type")
    fun getTestDetailJumpType(@FieldMap params: Map<String, String>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("ceshi/detail")
    fun fetchTestDetail(@FieldMap params: Map<String, String>): Observable<BaseResponse<TestDetail>>

    @FormUrlEncoded
    @POST("ceshi/add-order")
    fun fetchTestAddOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<TestOrder>>

    @FormUrlEncoded
    @POST("ceshi/result")
    fun fetchResult(@FieldMap params: Map<String, String>): Observable<BaseResponse<TestResult>>

    /** One page of the tests whose title holds the keyword; type 0 all, 1 paid, 2 free. */
    @FormUrlEncoded
    @POST("ceshi/search")
    fun searchTests(@FieldMap params: Map<String, String>): Observable<BaseResponse<MutableList<TestItem>>>

    companion object {
        private var api: TestRetrofitApi? = null

        @JvmStatic
        fun getTestRetrofitApi(): TestRetrofitApi = synchronized(this) {
            api ?: YdlRetrofitUtils.getRxRetrofit().create(TestRetrofitApi::class.java).also { api = it }
        }

        /** Drops the api, so that the next request takes up a changed server address. */
        @JvmStatic
        fun clearTestRetrofitApi() = synchronized(this) {
            api = null
        }
    }
}
