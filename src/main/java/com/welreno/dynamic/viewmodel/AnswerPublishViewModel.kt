/*
 * Posts a reply to a question and reports loading, error and success through one live-data field.
 * The request body is a map holding the reply text and the question id; the call is subscribed on
 * the IO scheduler, delivered on the main thread and bound to the owner's lifecycle.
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
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory
import java.util.HashMap

class AnswerPublishViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {
    val mAnswerPublishViewModel = ApiStateLivedata<Any>()

    fun replyQuestion(content: String, questionId: Int) {
        val param = HashMap<String, Any>()
        param.put("content",content)
        param.put("questionId",questionId)
        ApiFactory.create(NetApiStore::class.java).replyQuestion(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<Any>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Loading is set on subscribe, so the screen can show progress before the
                        // reply returns.
                        mAnswerPublishViewModel.setLoading()
                    }
                    override fun onError(errorMsg: String) {
                       mAnswerPublishViewModel.setError(errorMsg)
                    }
                    // The server's result is passed on untyped, since the field holds Any.
                    override fun onSuccess(isSuccess: Any) {
                        mAnswerPublishViewModel.setSuccess(isSuccess)
                    }
                })
    }
}
