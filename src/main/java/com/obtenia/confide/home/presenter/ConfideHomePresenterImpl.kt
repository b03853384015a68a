/*
 * Runs the list page's two network calls on the io scheduler and delivers the results to the view
 * on the main thread. Every subscription goes into one CompositeDisposable, so detachView can stop
 * all pending work at once. A home request always ends with confideOnComplete, whether it
 * succeeded or failed. A search result, by contrast, is only passed on when it has both code 200
 * and data.
 */
package com.obtenia.confide.home.presenter

import com.obtenia.confide.home.http.ConfideHttp
import com.obtenia.confide.home.http.EventApi
import com.obtenia.ydlcommon.mvp.base.BasePresenter
import contract.ConfideCardContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 倾诉列表页的请求：首页卡片（不含倾听者列表，type 5 由搜索接口分页给出）与倾听者搜索
 */
class ConfideHomePresenterImpl : BasePresenter<ConfideCardContract.ConfideCardView, ConfideHttp>(),
    ConfideCardContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun createModel(): ConfideHttp = ConfideHttp.http

    override fun confideHomeRequest(param: EventApi) {
        // The constant 5 is sent alongside param on every home request.
        disposables.add(mModel.confideOtherRequest(param, 5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code == "200") {
                    // Null data becomes an empty mutable list, so the view always receives a list
                    // on success.
                    getView()?.confideOtherResponse(response.data.orEmpty().toMutableList())
                } else {
                    getView()?.showError(response.msg ?: "")
                }
                // Runs after either branch, so the view learns that the request ended even when it
                // got an error.
                getView()?.confideOnComplete()
            }, { t ->
                getView()?.showError(t.message ?: "网络异常")
                getView()?.confideOnComplete()
            }))
    }

    override fun confideSearchList(param: EventApi, extras: String) {
        disposables.add(mModel.confideSearchList(param, extras)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.data
                // A 200 response with null data is reported through showError like any other
                // failure; no completion callback follows a search.
                if (response.code == "200" && data != null) {
                    getView()?.searchListResponse(data)
                } else {
                    getView()?.showError(response.msg ?: "")
                }
            }, { t ->
                getView()?.showError(t.message ?: "网络异常")
            }))
    }

    override fun detachView() {
        // Disposes every pending request so that no result reaches a detached view; after clear()
        // the container still accepts new requests.
        disposables.clear()
    }
}
