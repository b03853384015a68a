/*
 * Fetches a test result by numeric id and reports it to a TestResultView. The id is wrapped in a
 * FetchTestResultCommand, turned into a map by getMaps and sent through TestRetrofitApi on an io
 * thread. The response is handled on the main thread: code 0 hides loading and shows the data, any
 * other code shows the message, and a stream error goes to onError.
 */
package com.welreno.tests.result

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter
import com.welreno.tests.TestRetrofitApi
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TestResultPresenter : MvpNullObjectBasePresenter<TestResultView>() {

    fun fetchResult(id: Int) {
        view.showLoading()
        // The id is converted with toString, so 42 is sent as "42", the same string form that
        // JumpTestResultPresenterImpl passes in directly.
        TestRetrofitApi.getTestRetrofitApi().fetchResult(YdlRetrofitUtils.getMaps(FetchTestResultCommand(id.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            when (response.code) {
                                0 -> {
                                    view.hideLoading()
                                    view.showResult(response.data)
                                }
                                else -> {
                                    view.showError(response.msg)
                                }
                            }
                        },
                        { err ->
                            view.onError(err)
                        })

    }
}
