/*
 * Paging parameters for a course special list request, with specialId defaulting to 0 and 20 rows
 * per page.
 */
package com.welreno.course.course_special_list.http

import com.welreno.ydlcommon.http.BaseCommand

data class CourseSpecialListParam(
        var page: Int,
        var specialId: Int = 0,
        var perPageRows: Int = 20): BaseCommand()
