/*
 * Implements the tests module's service by starting its screens from whichever activity is on top,
 * or from the application when there is none.
 */
package com.welreno.tests.moduler.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.welreno.tests.api.service.ITestsApiService
import com.welreno.tests.detail.jump.JumpTestDetailActivity
import com.welreno.tests.result.jump.JumpTestResultActivity
import com.welreno.tests.search.TestSearchKeyFragment

/**
 * The tests module's service; its screens open over the top activity.
 */
@Route(path = "/tests/TestsService")
class TestsServiceImpl : ITestsApiService {

    override fun init(context: Context?) {
    }

    override fun testDetailH5(testId: String) {
        // The id travels as an Int, so it must be a decimal integer; toInt throws
        // NumberFormatException otherwise.
        open(JumpTestDetailActivity::class.java) { putExtra("test_id", testId.toInt()) }
    }

    override fun testH5Result(testResultId: String) {
        open(JumpTestResultActivity::class.java) { putExtra("testId", testResultId) }
    }

    /**
     * Each call builds a new search fragment marked as the complex-search tab.
     */
    override fun getTestSearchHomeFragmentComplex(keyword: String?): Fragment =
            TestSearchKeyFragment().setIsFromComplex(true, keyword)

    private fun open(screen: Class<out Activity>, extras: Intent.() -> Unit) {
        val context: Context = ActivityUtils.getTopActivity() ?: Utils.getApp()
        val intent = Intent(context, screen).apply(extras)
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context
        // such as the application.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
