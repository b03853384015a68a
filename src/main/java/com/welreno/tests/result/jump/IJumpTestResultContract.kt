/*
 * Contract for fetching a test result by id: the presenter requests it, the view gets the result
 * or an error message between its loading calls, and the model has no members.
 */
package com.welreno.tests.result.jump

import com.welreno.tests.result.model.TestResult
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

interface IJumpTestResultContract {
    interface View : MVPView {
        fun showLoading()
        fun hideLoading()
        fun showResult(testResult: TestResult?)
        fun showError(msg: String)
    }

    interface Presenter : MVPPresenter<View, Model> {
        fun requestResult(testId: String)
    }

    interface Model : MVPModel
}
