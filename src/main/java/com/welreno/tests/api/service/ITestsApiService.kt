package com.welreno.tests.api.service

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * What the tests module offers the others: a test's detail, a result, and the tests' tab of the
 * complex search.
 */
interface ITestsApiService : IProvider {

    /** Opens the test's introduction (an H5 page or the native one, as the server says). */
    fun testDetailH5(testId: String)

    fun testH5Result(testResultId: String)

    fun getTestSearchHomeFragmentComplex(keyword: String?): Fragment
}
