/*
 * Loads the detail of a single question by id and exposes loading, success and error through
 * mQuestionViewModel. The request runs on an IO thread and its result is handled on the main
 * thread. The subscription is tied to the owner's lifecycle, and nothing is kept between calls.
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

/**
 * 文件描述：语音问诊详情 -> 问题详情信息 ViewModel
 */
class QViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    val mQuestionViewModel = ApiStateLivedata<AnswerDetail>()

    fun getQuestionDetail(id: Int) {

        ApiFactory.create(NetApiStore::class.java)
                .getQuestionDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
                .subscribe(object : ApiObserver2<AnswerDetail>() {
                    override fun onSuccess(result: AnswerDetail?) {
                        // Unlike the list requests, a null result is passed through here, so
                        // observers must handle a success that carries null.
                        mQuestionViewModel.setSuccess(result)
                    }

                    override fun onError(errorMsg: String) {
                        mQuestionViewModel.setError(errorMsg)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mQuestionViewModel.setLoading()
                    }
                })
    }

}
