/*
 * Fetches one page of answers for a question and publishes the request's loading, success or error
 * state through mAnswerViewModel. getAnswerList first moves or resets the page counter, then
 * builds a JSON body and runs the request on an IO thread. Callbacks are handled on the main
 * thread, and the subscription is tied to the owner through RxLifecycleUtils.bindUntilEvent. The
 * page counter persists between calls, so a new list should start with isRefresh = true.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import bean.AnswerListBean
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

/**
 * 文件描述：语音中心 -> 回答列表ViewModel
 */
class QTabViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    val mAnswerViewModel = ApiStateLivedata<AnswerListBean>()

    /**
     * Starts at 0, so a first call without isRefresh also requests page 1. Each later non-refresh
     * call asks for the next page. The counter moves before the request is sent, so a failed
     * request still leaves it at the advanced value.
     */
    var mPageNo = 0
        private set


    fun getAnswerList(type: Int, isRefresh: Boolean = false, questionId: Int) {
        if (isRefresh) {
            mPageNo = 1
        } else {
            mPageNo++
        }

        val params = JsonObject().apply {
            // The server value is the caller's type plus one, so a caller passing 0 sends type 1.
            addProperty("type", type + 1)
            addProperty("questionId", questionId)
            addProperty("pageNo", mPageNo)
            addProperty("pageSize", 20)
        }

        ApiFactory.create(NetApiStore::class.java)
                .getAnswerList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
                .subscribe(object : ApiObserver2<AnswerListBean>() {
                    override fun onSuccess(result: AnswerListBean?) {
                        // A null body is ignored, so observers get no success event and the state
                        // stays at loading.
                        result?.let {
                            mAnswerViewModel.setSuccess(it)
                        }
                    }

                    override fun onError(errorMsg: String) {
                        mAnswerViewModel.setError(errorMsg)
                    }

                    // Loading is published as soon as the subscription starts, before any result
                    // or error arrives.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mAnswerViewModel.setLoading()
                    }
                })


    }

}
