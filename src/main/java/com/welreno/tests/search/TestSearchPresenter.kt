/*
 * Runs paged test searches against the shared TestRetrofitApi and reports to a TestSearchView.
 * Both public calls go through search and differ only in the view method that finally receives the
 * page. Every view call is skipped while no view is attached.
 */
package com.welreno.tests.search

import com.obtenia.ydlcommon.mvp.base.BasePresenter
import com.welreno.home.model.bean.TestItem
import com.welreno.tests.TestRetrofitApi
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import contract.TestSearchView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Searches the tests a page at a time. An empty first page shows the no-result view; the
 * search page and the complex search's tab get their results through their own view calls.
 */
class TestSearchPresenter : BasePresenter<TestSearchView, TestRetrofitApi>() {

    override fun createModel(): TestRetrofitApi = TestRetrofitApi.getTestRetrofitApi()

    fun searchTests(keyword: String?, page: Int, type: Int) {
        search(keyword, page, type) { list -> getView()?.showSearchResultView(list, page) }
    }

    fun searchTestsComplex(keyword: String?, page: Int, type: Int) {
        search(keyword, page, type) { list -> getView()?.showSearchResultViewComplex(list, page) }
    }

    private fun search(keyword: String?, page: Int, type: Int, show: (MutableList<TestItem>?) -> Unit) {
        getView()?.showLoadingView()
        // A null keyword is sent as an empty string, and page and type go as decimal strings, so
        // page 2 of the free tab sends "2" and "2".
        val request: Observable<BaseResponse<MutableList<TestItem>>> =
                getModel().searchTests(YdlRetrofitUtils.getMaps(TestSearchCommand(keyword ?: "", "$page", "$type")))
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getView()?.hideLoadingView()
                    // A non-zero code shows the server message and delivers no list.
                    if (it.code != 0) {
                        getView()?.showError(it.msg ?: "")
                        return@subscribe
                    }
                    // Only an empty first page counts as no result: an empty page 2 hides the
                    // no-result view and hands the view an empty list.
                    if (page == 1 && it.data.isNullOrEmpty()) getView()?.showNoResultView() else getView()?.hideNoResultView()
                    show(it.data)
                }, {
                    getView()?.hideLoadingView()
                    getView()?.showError(it.message ?: "")
                })
    }
}
