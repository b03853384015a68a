/*
 * Retrofit endpoints for the test home page. Both POST form-encoded fields from a string map;
 * newHome returns a list of items and dailySelection returns one item, each wrapped in the shared
 * response type.
 */
package com.welreno.tests.home.http

import com.welreno.ydlcommon.http.BaseResponse as ApiResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.welreno.tests.home.bean.TestHomeDataBean as TestItem

interface TestHomeApi {

    //测试首页
    @FormUrlEncoded
    @POST("ceshi/new-home")
    fun newHome(@FieldMap params: Map<String, String>): Observable<ApiResponse<List<TestItem>>>

    @FormUrlEncoded
    @POST("ceshi/flush-daily-selection")
    fun dailySelection(@FieldMap params: Map<String, String>): Observable<ApiResponse<TestItem>>
}
