/*
 * Loads a community member's profile and that member's content list into two separate
 * ApiStateLivedata holders. Each request runs on the RxJava io scheduler, delivers callbacks on
 * the Android main thread and is composed with RxLifecycleUtils.bind on the owner. Subscription
 * sets loading, and a null body is turned into an error through the observer's own onError, so
 * neither holder is left in loading after a null success.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.bean.community.CommunityMember
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import bean.ContentListResponse
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

class PersonalHomeViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {
    var userInfo = ApiStateLivedata<CommunityMember>()
    var contentInfo = ApiStateLivedata<ContentListResponse>()
    fun getCommunityUserInfo(userId:Int){
        ApiFactory.create(NetApiStore::class.java)
            .getCommunityUserInfo(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))
            .subscribe(object : ApiObserver2<CommunityMember>(){
                override fun onSuccess(t: CommunityMember?) {
                    // A null body sends the fixed failure text through onError, which sets the
                    // error state on userInfo.
                    t?.let { userInfo.setSuccess(it) }?:run {
                        onError("获取数据失败")
                    }
                }

                override fun onError(errorMsg: String) {
                    userInfo.setError(errorMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    userInfo.setLoading()
                }

            })
    }
    /**
     * tid selects whose content to list; it is sent together with the paging values as a JSON
     * body, and none of the values is checked here.
     */
    fun getContentList(pageNo:Int,pageSize:Int,tid:Int){
        val params = JsonObject().apply {
            addProperty("pageNo",pageNo)
            addProperty("pageSize",pageSize)
            addProperty("tid",tid)
        }
        ApiFactory.create(NetApiStore::class.java)
            .getUserContentList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))
            .subscribe(object : ApiObserver2<ContentListResponse>(){
                override fun onSuccess(t: ContentListResponse?) {
                    // Same null handling as the profile request, but here the error lands in
                    // contentInfo.
                    t?.let { contentInfo.setSuccess(it) }?:run {
                        onError("获取数据失败")
                    }
                }

                override fun onError(errorMsg: String) {
                    contentInfo.setError(errorMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    contentInfo.setLoading()
                }

            })
    }
}
