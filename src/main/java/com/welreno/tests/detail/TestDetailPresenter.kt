/*
 * Loads a test's detail and places an order for it through the Retrofit API. Each request runs on
 * the io scheduler and delivers its result on the Android main thread. A response with code 0 goes
 * to a success callback on the view with its data, any other code goes to onFailed with the server
 * message, and a stream error goes to onError. With Mosby's null-object base presenter, view calls
 * made after the view detaches do nothing.
 */
package com.welreno.tests.detail

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.detail.model.FetchTestDetailCommand
import com.welreno.tests.detail.model.TestAddOrderParam
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TestDetailPresenter: MvpNullObjectBasePresenter<TestDetailView>() {


    fun fetchTestDetail(testId: String){
        view.showLoading()
        // The id is wrapped in FetchTestDetailCommand, and YdlRetrofitUtils.getMaps turns it into
        // the request's parameter map.
        TestRetrofitApi.getTestRetrofitApi().fetchTestDetail(YdlRetrofitUtils.getMaps(FetchTestDetailCommand(testId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {
                        view.hideLoading()
                        view.showTestDetail(it.data)
                    } else {
                        view.onFailed(it.msg)
                    }
                }, {
                    view.onError(it)
                })
    }

    fun addOrder(testId: String){
        // Builds the parameter map the same way as fetchTestDetail, but from a TestAddOrderParam
        // holding the id as a string.
        TestRetrofitApi.getTestRetrofitApi().fetchTestAddOrder(YdlRetrofitUtils.getMaps(TestAddOrderParam("$testId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {
                        view.hideLoading()
                        view.addOrderResponse(it.data)
                    } else {
                        view.onFailed(it.msg)
                    }
                }, {
                    view.onError(it)
                })
    }

}
