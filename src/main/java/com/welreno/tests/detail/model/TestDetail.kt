package com.welreno.tests.detail.model

/**
 * A test's introduction. price is in yuan; 0 means free.
 */
data class TestDetail(
        val id: String? = null,
        val title: String? = null,
        val intro: String? = null,
        val price: String? = null,
        val question_count: Int = 0,
        val test_url: String? = null
)
