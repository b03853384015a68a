package com.welreno.course.coursePlay.http

import com.welreno.ydlcommon.http.BaseCommand

/**
 * The course list request; the user's uid and token come from BaseCommand.
 */
class CourseListParams(@JvmField var params: String) : BaseCommand()
