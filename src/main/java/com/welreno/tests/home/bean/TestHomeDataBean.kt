/*
 * Groups one section's type, head, body list, category list, footer and diviLine, each of which
 * may be null.
 */
package com.welreno.tests.home.bean

data class TestHomeDataBean(
    val type: Int?,
    val body: List<TestHomeBodyBean>?,
    val category: List<TestHomeCategoryBean>?,
    val head: TestHomeHeadBean?,
    val footer: TestHomeFooterBean?,
    val diviLine: Int?
)
