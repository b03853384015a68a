/*
 * Fetches paged lists of voice content and publishes each request's progress through one shared
 * ApiStateLivedata. Both request methods build a JSON body with the page number and size. They run
 * the NetApiStore call on the RxJava io scheduler, deliver callbacks on the Android main thread
 * and compose the stream with RxLifecycleUtils.bind on the owner. Each subscription sets loading
 * first, then success or error, so whichever request finishes last decides what observers see.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import com.welreno.user.api.service.IUserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import bean.ContentListResponse
import observer.ApiObserver2
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlnet.ApiFactory

class MyVoiceListViewModel (owner: LifecycleOwner) : BaseViewModel(owner){

    /**
     * Both request methods write to this holder, so an observer cannot tell which request a result
     * came from.
     */
    val mVoiceListViewModel = ApiStateLivedata<ContentListResponse>()
    fun getCollectMyVoiceList(pageNo: Int, pageSize: Int){
        val params = JsonObject().apply { addProperty("pageNo",pageNo);addProperty("pageSize",pageSize) }
        ApiFactory.create(NetApiStore::class.java)
            .getMyCollectVoiceList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))
            .subscribe(object : ApiObserver2<ContentListResponse>(){
                override fun onSuccess(contentListResponse: ContentListResponse?) {
                    // A null body posts nothing, so observers keep the loading state set at
                    // subscription.
                    contentListResponse?.let {
                        mVoiceListViewModel.setSuccess(it)
                    }
                }

                override fun onError(errorMsg: String) {
                    mVoiceListViewModel.setError(errorMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mVoiceListViewModel.setLoading()
                }

            })
    }
    /**
     * Requests the user's own content list; unlike the collected list it also sends the current
     * user's uid as tid when one exists, plus a fixed contentType of 5.
     */
    fun getMyVoiceList(pageNo: Int, pageSize: Int){
        val params = JsonObject().apply {
            addProperty("pageNo",pageNo)
            addProperty("pageSize",pageSize)
            val userInfo = ServiceLocator.get(IUserService::class.java).userInfo
            // The tid property is left out when there is no user info or its uid is null, so the
            // request then carries only the paging values and the content type.
            userInfo?.let {
                it.uid?.let {
                    addProperty("tid", it)
                }
            }
            addProperty("contentType",5)
        }
        ApiFactory.create(NetApiStore::class.java)
            .getMyContentList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))
            .subscribe(object : ApiObserver2<ContentListResponse>(){
                override fun onSuccess(contentListResponse: ContentListResponse?) {
                    contentListResponse?.let {
                        mVoiceListViewModel.setSuccess(it)
                    }
                }

                override fun onError(errorMsg: String) {
                    mVoiceListViewModel.setError(errorMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mVoiceListViewModel.setLoading()
                }

            })
    }
}
