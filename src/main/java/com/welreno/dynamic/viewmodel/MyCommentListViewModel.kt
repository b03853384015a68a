/*
 * Loads one page of the user's comments and reports progress through mCommentListViewModel. The
 * LiveData shows loading when the request is subscribed, then success with the list or error with
 * the message.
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
import model.CommentList
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

class MyCommentListViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    /**
     * The only output of this class; each getCommentList call drives it through loading and then
     * success or error.
     */
    val mCommentListViewModel = ApiStateLivedata<CommentList>()


    /**
     * pageNo and pageSize go into the JSON body unchanged. No paging state is kept here, so the
     * caller tracks which page comes next.
     */
    fun getCommentList(pageNo:Int,pageSize:Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("pageNo", pageNo)
        jsonObject.addProperty("pageSize",pageSize)
        ApiFactory.create(NetApiStore::class.java)
                .getMyCommentList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(owner))
                .subscribe(object : ApiObserver2<CommentList>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Loading is set once the subscription starts, before any reply.
                        // super.onSubscribe runs first so the base observer still gets the
                        // Disposable.
                        mCommentListViewModel.setLoading()
                    }

                    override fun onSuccess(data: CommentList?) {
                        // A null body sets nothing, leaving the LiveData in its loading state.
                        if (data != null)
                            mCommentListViewModel.setSuccess(data)
                    }

                    override fun onError(errorMsg: String) {
                        mCommentListViewModel.setError(errorMsg)
                    }
                })
    }
}
