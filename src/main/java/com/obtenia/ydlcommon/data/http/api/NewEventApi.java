/*
 * Retrofit declaration that POSTs a caller-built body to the bulk events path and emits the
 * wrapped response as an RxJava Observable.
 */
package com.obtenia.ydlcommon.data.http.api;

import io.reactivex.Observable;

import com.obtenia.ydlcommon.data.http.ApiResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

interface NewEventApi {

    // 埋点接口
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("dmp-event/v1/events/bulk")
    Observable<ApiResponse<Object>> onEvent(@Body RequestBody body);
}
