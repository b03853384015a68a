/*
 * Fetches two kinds of paged question lists for the current user: the user's own content and the
 * questions they collected. Both report through one ApiStateLivedata. Each request marks loading
 * when subscribed, then success with the response or error with its message. Because both methods
 * write the same LiveData, observers see whichever reply arrives last.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import bean.ContentListResponse
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

class MyQAListViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    /**
     * Shared by getMyQAList and getMyCollectQuestionList. A null success body leaves it in
     * loading.
     */
    val mQAListViewModel = ApiStateLivedata<ContentListResponse>()

    fun getMyQAList(pageNo: Int, pageSize: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("pageNo", pageNo)
        jsonObject.addProperty("pageSize", pageSize)
        // tid is added only when both the user info and its uid are non-null; otherwise the
        // request goes out without it.
        var userinfo = ServiceLocator.getService(IUserService::class.java).userInfo
        if (userinfo != null) {
            userinfo.uid?.let {
                jsonObject.addProperty("tid", it)
            }
        }
        // Every request from this method carries a fixed contentType. getMyCollectQuestionList
        // sends neither this nor tid.
        jsonObject.addProperty("contentType", 6)
        ApiFactory.create(NetApiStore::class.java)
                .getMyContentList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(owner))
                .subscribe(object : ApiObserver2<ContentListResponse>() {
                    // super.onSubscribe runs first so the base observer keeps the Disposable;
                    // loading is then posted before any reply.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mQAListViewModel.setLoading()
                    }

                    override fun onSuccess(data: ContentListResponse?) {
                        if (data != null)
                            mQAListViewModel.setSuccess(data)
                    }

                    override fun onError(errorMsg: String) {
                        mQAListViewModel.setError(errorMsg)
                    }
                })
    }

    /**
     * Only pageNo and pageSize are sent, and results land in the same LiveData as getMyQAList.
     */
    fun getMyCollectQuestionList(pageNo: Int, pageSize: Int) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("pageNo", pageNo)
        jsonObject.addProperty("pageSize", pageSize)
        ApiFactory.create(NetApiStore::class.java)
                .getMyCollectQuestionList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(owner))
                .subscribe(object : ApiObserver2<ContentListResponse>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mQAListViewModel.setLoading()
                    }

                    override fun onSuccess(data: ContentListResponse?) {
                        if (data != null)
                            mQAListViewModel.setSuccess(data)
                    }

                    // The error message goes to the LiveData rather than to a toast, unlike
                    // CommunityViewModel.
                    override fun onError(errorMsg: String) {
                        mQAListViewModel.setError(errorMsg)
                    }
                })
    }
}
