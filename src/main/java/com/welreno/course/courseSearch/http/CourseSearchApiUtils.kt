/*
 * Fetches course search results: a copy of the shared Rx Retrofit, pointed at the Java API base
 * URL, creates a CourseSearchListApi proxy and calls it with the page and keyword.
 */
package com.welreno.course.courseSearch.http

import com.welreno.course.courseSearch.CourseSearchBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable

class CourseSearchApiUtils{
    companion object {
        fun courseSearchList(page: Int, keyWord: String): Observable<BaseAPIResponse<CourseSearchBean>> {
            // A new Retrofit and API proxy are built on every call; nothing is cached here.
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                    .create(CourseSearchListApi::class.java).courseSearchList(page, keyWord)
        }
    }
}
