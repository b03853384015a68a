/*
 * Callbacks a result presenter uses: loading state, the fetched result, an error message, or a
 * thrown failure.
 */
package com.welreno.tests.result

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.welreno.tests.result.model.TestResult

interface TestResultView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showResult(testResult: TestResult?)
    fun showError(msg: String)
    fun onError(t: Throwable?)
}
