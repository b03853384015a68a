/*
 * Pages through the planets of one category, 20 per page, and publishes each page's list through
 * an ApiStateLivedata. The page number is held in mPageNo, which only this class can change, and
 * it is updated before every request. Subscription sets loading, then success with the response's
 * list or an error.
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
import bean.PlanetListResponse
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory
import community.Planet

class PlanetListViewModel(owner: LifecycleOwner) : BaseViewModel(owner){
    val mPlanetLiveData = ApiStateLivedata<List<Planet>>()
    /**
     * Starts at 0, so a first call without isFirstPage requests page 1, the same page a first-page
     * call requests.
     */
    var mPageNo = 0
        private set
    /**
     * Example: isFirstPage true sets page 1, and the next two calls without it request pages 2 and
     * 3; the counter moves before the request, whatever the outcome.
     */
    fun getPlanetByCateId(isFirstPage: Boolean = false,cateId:Int){
        if(isFirstPage){
            mPageNo = 1
        }else{
            mPageNo++
        }
        val params = JsonObject().apply {
            addProperty("pageNo",mPageNo)
            addProperty("pageSize", 20)
            addProperty("cateId",cateId)
        }
        ApiFactory.create(NetApiStore::class.java)
            .getPlanetListByCateid(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))
            .subscribe(object : ApiObserver2<PlanetListResponse>() {
                override fun onError(errorMsg: String) {
                    mPlanetLiveData.setError(errorMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mPlanetLiveData.setLoading()
                }

                override fun onSuccess(response: PlanetListResponse?) {
                    // A null response posts nothing, leaving the loading state in place.
                    response?.run {
                        mPlanetLiveData.setSuccess(this.list as MutableList<Planet>)
                    }
                }

            })
    }
}
