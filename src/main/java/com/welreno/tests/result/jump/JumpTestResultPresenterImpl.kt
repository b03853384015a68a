/*
 * Loads one test result by string id for an IJumpTestResultContract.View. The request is built
 * from a FetchTestResultCommand via getMaps, sent on an io thread and handled on the main thread.
 * Loading is hidden on every outcome. The view then gets showResult for code 0, showError with the
 * message for any other code, or onError when the stream fails.
 */
package com.welreno.tests.result.jump

import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.result.FetchTestResultCommand
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.mvp.RxPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JumpTestResultPresenterImpl(view: IJumpTestResultContract.View) : RxPresenter<IJumpTestResultContract.View, IJumpTestResultContract.Model>(view), IJumpTestResultContract.Presenter {
    override fun createModel(): IJumpTestResultContract.Model {
        return JumpTestResultModelImpl()
    }

    override fun requestResult(testId: String) {
        view.showLoading()
        TestRetrofitApi.getTestRetrofitApi().fetchResult(YdlRetrofitUtils.getMaps(FetchTestResultCommand(testId)))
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
                                    // Loading is hidden here as well as in the view's showError,
                                    // so a non-zero code such as 1 still closes the dialog before
                                    // the message is shown.
                                    view.hideLoading()
                                    view.showError(response.msg)
                                }
                            }
                        },
                        { err ->
                            view.hideLoading()
                            view.onError(err)
                        })

    }
}
