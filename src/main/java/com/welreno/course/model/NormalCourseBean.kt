/*
 * A mutable holder read by the classified and topic sections, which take head's title and map body
 * through courseRow; the empty default body gives no rows.
 */
package com.welreno.course.model

import com.welreno.course.courseNew.home.ResultBean

/** 一段课程列表：段头、段尾、分隔线和其中的课 */
class NormalCourseBean {
    var head: ResultBean.Head? = null
    var footer: ResultBean.Footer? = null
    var diviLine: Int = 0
    var body: List<CourseBean> = emptyList()
}
