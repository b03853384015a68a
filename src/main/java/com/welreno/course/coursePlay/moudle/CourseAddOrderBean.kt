/*
 * Mutable holder for a course order's payment fields, defaulting to empty or zero.
 */
package com.welreno.course.coursePlay.moudle

class CourseAddOrderBean {

    var type: Int = 0
    var uid: Int = 0
    var orderId: String = "" // 订单id

    var money: String = ""

    var title: String = ""

    var payId: String = ""

    var succ: String = ""
}
