/*
 * Fetches one answer's detail from the network API and publishes its loading, success and error
 * states through a single live-data field that the screen observes. The request is subscribed on
 * the IO scheduler, delivered on the main thread and bound to the owner's lifecycle through
 * RxLifecycleUtils.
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

class AViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {
    val mAnswerLiveData = ApiStateLivedata<AnswerDetail>()

    fun getAnswerDetail(answerId: Int) {
        ApiFactory.create(NetApiStore::class.java).getAnswerDetail(answerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<AnswerDetail>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Loading is set on subscribe, so observers see it before either the
                        // success or the error callback fires.
                        mAnswerLiveData.setLoading()
                    }

                    override fun onSuccess(detail: AnswerDetail?) {
                        mAnswerLiveData.setSuccess(detail)
                    }

                    override fun onError(errorMsg: String) {
                        mAnswerLiveData.setError(errorMsg)
                    }

                })
    }
}
