/*
 * Loads the voice detail content and an ad banner as two separate requests. Each request has its
 * own ApiStateLivedata, so a screen can render the two independently. Neither request depends on
 * the other, and they may be called in either order. Both subscribe on an IO thread, handle
 * results on the main thread and are tied to the owner's lifecycle.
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
import adapi.AdApi
import xi.AdBannerBean
import bean.VoiceDetailBean
import com.obtenia.ydlnet.ApiFactory

class VoiceDetailViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    /**
     * Receives the state of getVoiceDetail; mAdBanner receives the state of getAvailables. Keeping
     * them separate means a banner failure does not overwrite the detail state.
     */
    val mContentLiveData = ApiStateLivedata<VoiceDetailBean>()

    val mAdBanner = ApiStateLivedata<AdBannerBean>()

    fun getAvailables(){
        // The banner goes through AdApi rather than NetApiStore, using the two fixed
        // identifiers shown.
        AdApi.getAvailables("aspirate_detail_site","aspirate_detail_page").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
            .subscribe(object : ApiObserver2<AdBannerBean>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The banner state goes to loading at subscription and then to either success
                    // or error.
                    mAdBanner.setLoading()
                }

                override fun onSuccess(result: AdBannerBean?) {
                    // A null banner is passed through as success, so observers must handle a
                    // missing banner.
                    mAdBanner.setSuccess(result)
                }

                override fun onError(errorMsg: String) {
                    mAdBanner.setError(errorMsg)
                }
            })
    }

    fun getVoiceDetail(id: Int) {
        ApiFactory.create(NetApiStore::class.java)
                .getVoiceDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
                .subscribe(object : ApiObserver2<VoiceDetailBean>() {
                    // Loading for the content is published independently of the banner's state.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mContentLiveData.setLoading()
                    }

                    override fun onSuccess(result: VoiceDetailBean?) {
                        // As with the banner, a null detail is published as success rather than
                        // turned into an error.
                        mContentLiveData.setSuccess(result)
                    }

                    override fun onError(errorMsg: String) {
                        mContentLiveData.setError(errorMsg)
                    }

                })
    }

}
