/*
 * Course section data. The two fee fields are nullable Floats, so an absent fee stays null rather
 * than 0, and isPromotion is an int flag. HomeCourseBean is an alias for this class.
 */
package com.welreno.home.model.bean

/**
 * 首页课程分类
 */
class CourseBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var list: List<CourseItem>? = null

    class CourseItem {
        var id: Int = 0
        var title: String? = null
        var pic: String? = null
        var readNums: Int = 0
        var linkUrl: String? = null
        var isPromotion: Int = 0
        var promotionApplyFee: Float? = null
        var applyFee: Float? = null
    }
}

typealias HomeCourseBean = CourseBean
