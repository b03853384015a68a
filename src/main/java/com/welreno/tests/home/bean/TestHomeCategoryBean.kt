/*
 * Holds one category's id, name, URL and tab, all as nullable strings.
 */
package com.welreno.tests.home.bean

data class TestHomeCategoryBean(
    val categoryId: String?,
    val categoryName: String?,
    val categoryUrl: String?,
    val categoryTab: String?
)
