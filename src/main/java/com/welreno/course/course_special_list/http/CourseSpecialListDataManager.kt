/*
 * Hands callers the shared CourseSpecialListHttpImpl as the course special list HTTP interface.
 */
package com.welreno.course.course_special_list.http

object CourseSpecialListDataManager {

    fun getHttp(): ICourseSpecialListHttp = CourseSpecialListHttpImpl.getInstance()
}
