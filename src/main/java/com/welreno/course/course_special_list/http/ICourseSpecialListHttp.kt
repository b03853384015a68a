/*
 * The special-list request expressed with a CourseSpecialListParam object, answering with the same
 * response type as CourseSpecialListApi.
 */
package com.welreno.course.course_special_list.http

import com.welreno.course.course_special_list.bean.CourseSpecialListBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import io.reactivex.Observable

interface ICourseSpecialListHttp {
    fun courseSpecialList(param: CourseSpecialListParam): Observable<BaseAPIResponse<CourseSpecialListBean>>
}
