/*
 * Runs a keyword search for voice Q&A and publishes the result through mLiveData. The request body
 * is a nested map: filter holds the keyword under __keywords, and options holds a fixed search
 * scene id plus the caller's extras.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import bean.QaListResult
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

/**
 *  描述：语音问答
 */
class VoiceQAVM(owner: LifecycleOwner) : BaseViewModel(owner) {

    val mLiveData = ApiStateLivedata<QaListResult>()

    fun getVoiceQAList(keyWord: String,extras:JsonObject?) {
        // extras goes into the options map even when it is null. The keyword is sent as given,
        // including an empty string.
        ApiFactory.create(NetApiStore::class.java)
                .getVoiceQAList(mapOf("filter" to mapOf("__keywords" to keyWord),"options" to mapOf(
                        "search_scene_id" to "ask_main_search",
                        "extras" to extras
                )))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
                .subscribe(object : ApiObserver2<QaListResult>() {
                    // This observer has no onSubscribe override, so mLiveData never receives a
                    // loading state from this call. A null result is published as success.
                    override fun onSuccess(result: QaListResult?) {
                        mLiveData.setSuccess(result)
                    }
                    override fun onError(errorMsg: String) {
                        mLiveData.setError(errorMsg)
                    }
                })
    }


}
