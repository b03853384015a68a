/*
 * Holds the courses returned by getCourseList and extends the common base bean.
 */
package com.welreno.course.coursePlay.moudle

import com.welreno.ydlcommon.bean.YDLBaseDataBean

data class CourseListDataBean constructor(val list: List<Course>) : YDLBaseDataBean()
