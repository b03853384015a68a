package com.welreno.tests.detail.model

/**
 * An ordered test: is_pay 1 when it is paid (or free), test_url the page that asks the questions.
 */
data class TestOrder(
        val order_id: String? = null,
        val is_pay: Int = 0,
        val test_url: String? = null
)
