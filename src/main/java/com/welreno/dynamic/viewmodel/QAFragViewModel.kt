/*
 * Fetches the recommended question list with one request that takes no parameters and publishes it
 * through mQuestionLiveData. The call runs on the RxJava io scheduler, delivers callbacks on the
 * Android main thread and is composed with RxLifecycleUtils.bind on the owner. Subscription sets
 * loading, then success or error.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import bean.AnswerDetail
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

class QAFragViewModel(owner: LifecycleOwner) : BaseViewModel(owner){
    val mQuestionLiveData = ApiStateLivedata<List<AnswerDetail>>()

    /**
     * 获取推荐问题列表
     */
    fun getRecommendQuestionList() {
        // Each call starts a new request, and this code does not cancel earlier ones.
        ApiFactory.create(NetApiStore::class.java)
                .getRecommendQuestionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bind(owner))
                .subscribe(object : ApiObserver2<List<AnswerDetail>>() {
                    override fun onError(errorMsg: String) {
                        mQuestionLiveData.setError(errorMsg)
                    }

                    override fun onSuccess(apiResponse: List<AnswerDetail>?) {
                        // A null list posts nothing, so observers stay in the loading state; an
                        // empty list is still posted as success.
                        apiResponse?.run {
                            mQuestionLiveData.setSuccess(this)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mQuestionLiveData.setLoading()
                    }
                })
    }
}
