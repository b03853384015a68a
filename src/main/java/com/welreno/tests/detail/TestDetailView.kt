/*
 * Callbacks through which the detail presenter drives its screen: loading, the fetched detail, the
 * created order, and failures.
 */
package com.welreno.tests.detail

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.welreno.tests.detail.model.TestDetail
import com.welreno.tests.detail.model.TestOrder

interface TestDetailView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showTestDetail(detail: TestDetail?)
    fun addOrderResponse(order: TestOrder?)
    fun onFailed(msg: String?)
    fun onError(t: Throwable?)
}
