/*
 * Mutable holder for the heading text of a home section.
 */
package com.welreno.tests.home.bean

/**
 * 测评主页分区的标题
 */
class TestHomeHeadBean {
    var title: String? = null
}
