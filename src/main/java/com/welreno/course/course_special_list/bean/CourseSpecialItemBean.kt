/*
 * Immutable holder for one course special list item; every field may be null.
 */
package com.welreno.course.course_special_list.bean

data class CourseSpecialItemBean(val id: String?,
                                 val name: String?,
                                 val pic: String?,
                                 val courseNumContent: String?)
