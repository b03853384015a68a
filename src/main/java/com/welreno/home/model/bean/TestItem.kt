/*
 * One test entry. testNum is a string rather than a number, and all fields start null.
 */
package com.welreno.home.model.bean

/**
 * 首页测试分类的一项
 */
class TestItem {
    var id: String? = null
    var name: String? = null
    var testNum: String? = null
    var shareImage: String? = null
    var recommendLinkUrl: String? = null
}
