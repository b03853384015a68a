/*
 * Serves the Q&A tab: the user's collected answers and a typed Q&A list both page into the same
 * mAnswerLiveData, while the ranking list goes to mRankingLiveData. The two answer requests also
 * share the mPageNo counter, so alternating between them continues one sequence of pages unless a
 * call passes isFirstPage true. Every request runs on the RxJava io scheduler, delivers callbacks
 * on the Android main thread and is composed with RxLifecycleUtils.bind on the owner. Each sets
 * loading on subscription, then success or error.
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
import bean.AnswerListResponse
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

class QATabViewModel(owner: LifecycleOwner) : BaseViewModel(owner){
    val mAnswerLiveData = ApiStateLivedata<AnswerListResponse>()
    val mRankingLiveData = ApiStateLivedata<List<CommunityMember>>()
    /**
     * Other classes can read this counter, but only the two paging methods change it; 0 means no
     * page has been requested yet.
     */
    var mPageNo = 0
        private set


    /**
     * 获取我的问答收藏列表
     */
    fun getMyCollectAnswerList(isFirstPage: Boolean = false) {
        if(isFirstPage){
            mPageNo = 1
        }else{
            mPageNo++
        }
        val params = JsonObject().apply {
            addProperty("pageNo",mPageNo)
            addProperty("pageSize", 20)
        }
        ApiFactory.create(NetApiStore::class.java)
                .getMyCollectAnswerList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bind(owner))
                .subscribe(object : ApiObserver2<AnswerListResponse>() {
                    override fun onError(errorMsg: String) {
                        mAnswerLiveData.setError(errorMsg)
                    }

                    override fun onSuccess(apiResponse: AnswerListResponse?) {
                        // A null body posts nothing, leaving the loading state in place.
                        apiResponse?.run {
                            mAnswerLiveData.setSuccess(this)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mAnswerLiveData.setLoading()
                    }
                })
    }
    /**
     * 获取问答列表
     */
    fun getQAList(type:Int,isFirstPage: Boolean) {
        if(isFirstPage){
            mPageNo = 1
        }else{
            mPageNo++
        }
        val params = JsonObject().apply {
            // Only type 0 maps to 1; any other value, such as 1 or 2, is sent as 3.
            addProperty("type", if(type == 0) 1 else 3)
            addProperty("pageNo",mPageNo)
            addProperty("pageSize", 10)
        }
        ApiFactory.create(NetApiStore::class.java)
                .getQAList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bind(owner))
                .subscribe(object : ApiObserver2<AnswerListResponse>() {
                    override fun onError(errorMsg: String) {
                        mAnswerLiveData.setError(errorMsg)
                    }

                    override fun onSuccess(apiResponse: AnswerListResponse?) {
                        apiResponse?.run {
                            mAnswerLiveData.setSuccess(this)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mAnswerLiveData.setLoading()
                    }
                })
    }

    /**
     * Takes no page number and leaves mPageNo unchanged.
     */
    fun getRankingList() {
        ApiFactory.create(NetApiStore::class.java)
                .getRankingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bind(owner))
                .subscribe(object : ApiObserver2<List<CommunityMember>>() {
                    override fun onError(errorMsg: String) {
                        mRankingLiveData.setError(errorMsg)
                    }

                    override fun onSuccess(apiResponse: List<CommunityMember>?) {
                        // A null list posts nothing; an empty list is still posted as success.
                        apiResponse?.run {
                            mRankingLiveData.setSuccess(this)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mRankingLiveData.setLoading()
                    }
                })
    }
}
