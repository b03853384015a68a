/*
 * A Retrofit POST of the course special list as a form body, where each map entry becomes one
 * url-encoded field, so {"page": "1"} is sent as page=1.
 */
package com.welreno.course.course_special_list.http

import com.welreno.course.course_special_list.bean.CourseSpecialListBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CourseSpecialListApi {
    @FormUrlEncoded
    @POST("course/special/list")
    fun courseSpecialList(@FieldMap params: Map<String, String>): Observable<BaseAPIResponse<CourseSpecialListBean>>
}
