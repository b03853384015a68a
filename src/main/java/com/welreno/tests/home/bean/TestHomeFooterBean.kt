/*
 * Holds a footer's title and link URL, both of which must be non-null strings.
 */
package com.welreno.tests.home.bean

data class TestHomeFooterBean(
    val title: String,
    val linkUrl: String
)
