/*
 * Presenter for the search page over SearchApi: every request goes into one CompositeDisposable,
 * runs on the io scheduler and reports to the view on the main thread. localData shows cached hot
 * words first; searchHotWordData then fires two independent requests whose results reach the view
 * in whatever order they arrive.
 */
package com.welreno.consultant.presenter

import android.content.Context
import bean.SearchResultBean
import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.mvp.base.BasePresenter
import com.welreno.consultant.api.IConsultantService
import com.welreno.consultant.model.SearchApi
import contract.HotSearchContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.BottomWordItem

/**
 * 搜索页的请求：热搜词（先用首页存下的一份）、热门专家与轮播图、输入时的联想词
 */
class HotSearchPresenterImpl : BasePresenter<HotSearchContract.View, SearchApi>(), HotSearchContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun createModel(): SearchApi = SearchApi.getSearchApi()

    /**
     * clear disposes pending requests so no result reaches a detached view, and leaves the
     * composite usable for a later attach.
     */
    override fun detachView() {
        disposables.clear()
    }

    /** 首页取到的热搜词，在网络结果回来前先显示 */
    override fun localData(context: Context) {
        val words = ServiceLocator.getService(IConsultantService::class.java).getHotSearch()
        if (words.isNotEmpty()) getView()?.searchHotWordData(words.map { BottomWordItem(it) })
    }

    override fun searchHotWordData(map: HashMap<String, Any>) {
        // Only an Int counts: a missing key, or a value such as the string "2", falls back to type
        // 1.
        val type = map["type"] as? Int ?: 1
        // Failures here are ignored and null data shows as an empty list; only the hot search
        // request below reports requestFail.
        disposables.add(mModel.bottomWords(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getView()?.searchHotWordData(it.data ?: emptyList()) }, {}))
        disposables.add(mModel.hotSearch().compose(HttpSchedulers.resultJavaData())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getView()?.searchDataResponse(it) }, { getView()?.requestFail() }))
    }

    /** 联想词取不到时按没有联想词处理，点了搜索的仍照输入的词去搜 */
    override fun getSearchWords(map: HashMap<String, Any>, searchContent: String, isSearch: Boolean) {
        // content is sent through toString, so a non-String value goes as its text form.
        disposables.add(mModel.getSearchWords(hashMapOf("content" to map["content"].toString())).compose(HttpSchedulers.resultJavaData())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getView()?.getSearchWordsSuccess(it, searchContent, isSearch) },
                { getView()?.getSearchWordsSuccess(SearchResultBean(), searchContent, isSearch) }))
    }
}
