/*
 * Opens CourseTopicActivity for a chosen course special id and does nothing when the id is null or
 * empty.
 */
package com.welreno.course.course_special_list.event

import android.content.Context
import android.text.TextUtils
import com.welreno.course.courseNew.CourseTopicActivity

class CourseSpecialListEventImpl constructor(mContext: Context): ICourseSpecialListEvent {

    private var mContext: Context = mContext
    override fun toCourseSpecial(id: String?) {
        if (!TextUtils.isEmpty(id)){
            with(CourseTopicActivity.Companion){
                // The isEmpty check above already rules out null, so id!! cannot throw here.
                start(mContext, id!!)

            }
        }
    }

}
