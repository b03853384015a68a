/*
 * Builds the text and link of one course row for the course sections.
 */
package com.welreno.course.courseNew.sections

import com.welreno.course.model.CourseBean

/** 一门课的一行：标题和价格，限时优惠的写优惠价 */
internal fun courseRow(course: CourseBean): RowsSection.Row {
    // The promotion wins only when is_promotion is "1" and its fee is non-empty; e.g. fee "59"
    // gives "限时 ¥59", and with no promotion, price "0" or null gives "免费".
    val price = if (course.is_promotion == "1" && !course.promotion_apply_fee.isNullOrEmpty()) {
        "限时 ¥" + course.promotion_apply_fee
    } else if (course.price.isNullOrEmpty() || course.price == "0") {
        "免费"
    } else {
        "¥" + course.price
    }
    // A null title becomes empty text, followed by two spaces and the price.
    return RowsSection.Row(course.title.orEmpty() + "  " + price, course.linkUrl)
}
