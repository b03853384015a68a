package com.welreno.course.coursePlay.http

import com.welreno.course.coursePlay.moudle.CourseListDataBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import io.reactivex.Observable

interface ICourseListHttp {
    /** params is the query string of the list request, e.g. "page=1&size=10" */
    fun getCourseList(params: String): Observable<BaseAPIResponse<CourseListDataBean>>
}
