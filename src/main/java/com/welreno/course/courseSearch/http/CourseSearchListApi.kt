/*
 * A Retrofit GET for one page of course search results, sending both arguments as query
 * parameters, e.g. course/search?page=2&keyWord=art.
 */
package com.welreno.course.courseSearch.http

import com.welreno.course.courseSearch.CourseSearchBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CourseSearchListApi {
    @GET("course/search")
    fun courseSearchList(@Query("page") page: Int, @Query("keyWord") keyWord: String): Observable<BaseAPIResponse<CourseSearchBean>>
}
