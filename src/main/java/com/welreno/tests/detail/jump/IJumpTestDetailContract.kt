/*
 * Contract for asking which kind of introduction a test has: the presenter requests it by test id,
 * and the view receives the type string between its loading calls.
 */
package com.welreno.tests.detail.jump

import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

interface IJumpTestDetailContract {
    interface View : MVPView {
        fun showLoading()
        fun hideLoading()
        fun showTestDetail(type: String?)
    }

    interface Presenter : MVPPresenter<View, Model> {
        fun requestDetailData(testId: String)
    }

    interface Model : MVPModel
}
