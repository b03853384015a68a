package com.welreno.course

import com.welreno.ydlcommon.http.YdlRetrofitUtils

/**
 * 课程的 H5 页面地址，后面接上课程或小节的 id
 */
object CourseUrls {

    /** 小节详情页（图文内容、音视频的文稿） */
    @JvmStatic
    fun getChapterUrl(): String = YdlRetrofitUtils.H5_URL + "course/chapter/"

    /** 课程详情页 */
    @JvmStatic
    fun getCourseDetailUrl(): String = YdlRetrofitUtils.H5_URL + "course/detail/"
}
