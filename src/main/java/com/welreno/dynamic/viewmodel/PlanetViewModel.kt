/*
 * Loads one planet's details and its recommended topics into two separate ApiStateLivedata
 * holders, each through its own request keyed by the planet id. Both requests run on the RxJava io
 * scheduler, deliver callbacks on the Android main thread and are composed with
 * RxLifecycleUtils.bind on the owner. They share no state, so they can be started in any order.
 * Each one sets loading on subscription, then success or error.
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
import community.Planet
import yi.Topic

class PlanetViewModel(owner: LifecycleOwner) : BaseViewModel(owner){
    var planetInfo = ApiStateLivedata<Planet>()
    var topics = ApiStateLivedata<List<Topic>>()
    fun getTopicInPlanet(id:Int){
        ApiFactory.create(NetApiStore::class.java)
            .getTopicRecommendList(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))
            .subscribe(object : ApiObserver2<List<Topic>>(){
                override fun onSuccess(t: List<Topic>?) {
                    // A null topic list becomes an error with a fixed message through onError, so
                    // topics does not stay in loading.
                    t?.let { topics.setSuccess(it) }?:run {
                        onError("获取数据失败")
                    }
                }

                override fun onError(errorMsg: String) {
                    topics.setError(errorMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    topics.setLoading()
                }
            })
    }
    fun getPlanetInfo(id:Int){
        ApiFactory.create(NetApiStore::class.java)
            .getPlanetInfo(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))
            .subscribe(object : ApiObserver2<Planet>(){
                override fun onSuccess(t: Planet?) {
                    // Unlike getTopicInPlanet, the body goes to setSuccess as it is, including
                    // when it is null.
                    planetInfo.setSuccess(t)
                }

                override fun onError(errorMsg: String) {
                    planetInfo.setError(errorMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    planetInfo.setLoading()
                }

            })
    }
}
