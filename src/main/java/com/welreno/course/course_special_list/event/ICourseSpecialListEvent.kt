package com.welreno.course.course_special_list.event

/**
 * What a tap on a course special does.
 */
interface ICourseSpecialListEvent {
    /** Opens the special of this id; an empty id does nothing. */
    fun toCourseSpecial(id: String?)
}
