/*
 * Gives callers the shared course-list HTTP implementation through its interface.
 */
package com.welreno.course.coursePlay.http

object CourseListDataManager {
    val http: ICourseListHttp
        get() = CourseListHttpImpl.instance
}
