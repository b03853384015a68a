/*
 * Fetches two lists of Planet, one for categories and one for planets, each through its own
 * request and its own ApiStateLivedata. The two methods share no state, so either can be called
 * alone or both together. Each sets loading when it subscribes and then publishes success or
 * error. Network work runs on an IO thread, results are handled on the main thread and each
 * subscription is tied to the owner's lifecycle.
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
import community.Planet
import com.obtenia.ydlnet.ApiFactory

/**
 * 文件描述：语音中心fragment viewModel
 */
class VoiceFragViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    /**
     * Both holders carry the same element type, so an observer must pick the right one. This one
     * is fed by getPlanetList, and mCategoryLiveData is fed by getPlanetCategoryList.
     */
    val mPlanetLiveData = ApiStateLivedata<List<Planet>>()

    val mCategoryLiveData = ApiStateLivedata<List<Planet>>()


    /**
     * 获取分类
     */
    fun getPlanetCategoryList() {
        ApiFactory.create(NetApiStore::class.java)
                .getVoiceQListCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
                .subscribe(object : ApiObserver2<List<Planet>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mCategoryLiveData.setLoading()
                    }

                    override fun onSuccess(list: List<Planet>?) {
                        // A null list is dropped, leaving the category state at loading. An empty
                        // list is still published as success.
                        list?.let { mCategoryLiveData.setSuccess(it) }
                    }

                    override fun onError(errorMsg: String) {
                        mCategoryLiveData.setError(errorMsg)
                    }
                })
    }

    /**
     * 获取星球列表
     */
    fun getPlanetList() {
        ApiFactory.create(NetApiStore::class.java)
                .getVoiceQList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
                .subscribe(object : ApiObserver2<List<Planet>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mPlanetLiveData.setLoading()
                    }

                    override fun onSuccess(list: List<Planet>?) {
                        // A null list is dropped here too, so the planet state stays at loading,
                        // while an empty list still counts as success.
                        list?.let { mPlanetLiveData.setSuccess(it) }
                    }

                    override fun onError(errorMsg: String) {
                        mPlanetLiveData.setError(errorMsg)
                    }
                })
    }
}
