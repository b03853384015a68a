/*
 * Mutable holder for one test row of a home section.
 */
package com.welreno.tests.home.bean

/**
 * 测评主页分区里的一项测评；推荐测评拆成每项一个分区后，recommendIsFirst 标出第一项
 */
class TestHomeBodyBean {
    var id: String? = null
    var title: String? = null
    var hits: String? = null
    var recommendIsFirst: Boolean = false
}
