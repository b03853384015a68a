/*
 * Presenter for the jump screen. It sends the test id, as FetchTestDetailCommand parameters, to
 * getTestDetailJumpType off the main thread and reports back on the main thread. Both the success
 * and error callbacks hide the loading first, so the view can finish without leaving its progress
 * dialog up.
 */
package com.welreno.tests.detail.jump

import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.detail.model.FetchTestDetailCommand
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.mvp.RxPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JumpTestDetailPresenterImpl(view:IJumpTestDetailContract.View) : RxPresenter<IJumpTestDetailContract.View, IJumpTestDetailContract.Model>(view), IJumpTestDetailContract.Presenter {

    override fun createModel(): IJumpTestDetailContract.Model {
        return JumpTestDetailModelImpl()
    }

    override fun requestDetailData(testId: String) {
        view.showLoading()
        TestRetrofitApi.getTestRetrofitApi().getTestDetailJumpType(YdlRetrofitUtils.getMaps(FetchTestDetailCommand(testId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    // Code 0 passes the jump type in data to showTestDetail. Any other code passes
                    // the server message to onFailed.
                    if (it.code == 0) {
                        view.showTestDetail(it.data)
                    } else {
                        view.onFailed(it.msg)
                    }
                }, {
                    view.hideLoading()
                    view.onError(it)
                })
    }
}
