package com.welreno.tests.result.model

import com.welreno.ydlcommon.data.ShareData
import java.io.Serializable

/**
 * A test's result: isResultUrl 1 means the result is an H5 page at result_url, else it is shown
 * natively from title and content. hasJumpDetail is set by the app: the result page may lead back
 * to the test's detail.
 */
data class TestResult(
        val test_id: String? = null,
        val title: String? = null,
        val content: String? = null,
        val isResultUrl: Int = 0,
        val result_url: String? = null,
        val share: ShareData? = null,
        var hasJumpDetail: Boolean = false
) : Serializable
