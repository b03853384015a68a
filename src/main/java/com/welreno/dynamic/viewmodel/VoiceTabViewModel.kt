/*
 * Loads three independent pieces of the voice tab: a banner ad, recommended topics and a paged
 * voice list. Each one is published through its own ApiStateLivedata. Every request runs on the IO
 * scheduler, delivers on the main thread and is bound to the owner's lifecycle. Its observer posts
 * loading on subscribe, then success or error. The calls share no state except mPageNo, which only
 * getVoiceList reads and writes, so they can be issued in any order.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner

import com.google.gson.JsonObject
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import observer.ApiObserver2
import adapi.AdApi
import com.obtenia.ydlnet.ApiFactory
import xi.AdBannerBean
import yi.Topic
import bean.VoiceListBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VoiceTabViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {
    /**
     * Page last requested by getVoiceList. It starts at 0, so a first non-refresh call also asks
     * for page 1. It is advanced before the request is sent and is not rolled back when the
     * request fails.
     */
    var mPageNo: Int = 0
        private set
    val mVoiceLiveData = ApiStateLivedata<VoiceListBean>()
    val mTopicLiveData = ApiStateLivedata<List<Topic>>()
    val mAdBanner = ApiStateLivedata<AdBannerBean>()

    fun getBannerAd() {
        // Banner query with fixed arguments; the result, even a null banner, is passed to
        // mAdBanner as success.
        AdApi.getAvailables("banner_site", "aspiration")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(getOwner()))
                .subscribe(object : ApiObserver2<AdBannerBean>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mAdBanner.setLoading()
                    }

                    override fun onSuccess(banner: AdBannerBean?) {
                        mAdBanner.setSuccess(banner)
                    }

                    override fun onError(errorMsg: String) {
                        mAdBanner.setError(errorMsg)
                    }
                });
    }

    fun getTopicRecommendList() {
        ApiFactory.create(NetApiStore::class.java)
                .getTopicRecommendList(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(getOwner()))
                .subscribe(object : ApiObserver2<List<Topic>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mTopicLiveData.setLoading();
                    }

                    // A null list posts nothing, so observers keep the loading state set in
                    // onSubscribe.
                    override fun onSuccess(list: List<Topic>?) {
                        list?.let {
                            mTopicLiveData.setSuccess(list)
                        }
                    }

                    override fun onError(errorMsg: String) {
                        mTopicLiveData.setError(errorMsg)
                    }

                });
    }

    /**
     * position is zero-based and is sent as a one-based type. Example: getVoiceList(0, true) sends
     * type 1, pageNo 1, pageSize 20, and a following getVoiceList(0, false) sends pageNo 2.
     */
    fun getVoiceList(position: Int, isRefresh: Boolean) {
        if (isRefresh) {
            mPageNo = 1;
        } else {
            mPageNo = mPageNo + 1;
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", position + 1)
        jsonObject.addProperty("pageNo", mPageNo)
        jsonObject.addProperty("pageSize", 20)
        ApiFactory.create(NetApiStore::class.java)
                .getVoiceList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(getOwner()))
                .subscribe(object : ApiObserver2<VoiceListBean>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mVoiceLiveData.setLoading()
                    }

                    // As with topics, a null bean leaves mVoiceLiveData in the loading state.
                    override fun onSuccess(bean: VoiceListBean?) {
                        bean?.let {
                            mVoiceLiveData.setSuccess(bean)
                        };
                    }

                    override fun onError(errorMsg: String) {
                        mVoiceLiveData.setError(errorMsg)
                    }

                })
    }
}
