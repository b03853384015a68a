package com.welreno.course.coursePlay.moudle

/**
 * One course of the course list.
 */
class Course {
    @JvmField var courseId: Int = 0
    @JvmField var title: String? = null
    @JvmField var cover: String? = null
    /** learners so far */
    @JvmField var studyNum: Int = 0
    /** "0" for a free course */
    @JvmField var price: String? = null
    /** the offer's text, none when there is no offer */
    @JvmField var promotion: String? = null
    @JvmField var expertName: String? = null
    @JvmField var expertImg: String? = null
    /** the titles of its first chapters */
    @JvmField var chapterTitles: List<String>? = null
}
