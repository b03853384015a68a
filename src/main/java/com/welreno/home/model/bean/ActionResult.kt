/*
 * Holds a status code and a count, both 0 until set.
 */
package com.welreno.home.model.bean

/**
 * 点赞、关注的结果
 */
class ActionResult {
    var status: Int = 0
    var num: Int = 0
}
