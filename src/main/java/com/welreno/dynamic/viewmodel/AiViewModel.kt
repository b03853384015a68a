/*
 * Requests AI-related user info from the network API for two purposes, a chat-share task and the
 * user's AI info, and keeps each result in its own live-data field. Both calls follow the same
 * chain: subscribe on the IO scheduler, observe on the main thread, bind to the owner's lifecycle,
 * then write the result or the error message into their field. Neither call sets a loading state.
 * The class is open, and AiModelViewModel extends it to add model requests.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.bean.AiAboutUserInfo
import com.welreno.dynamic.common.net.NetApiStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

open class AiViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    /**
     * Kept apart from mAiUserLD even though both carry AiAboutUserInfo, so a share result is never
     * mistaken for a user-info result.
     */
    val mAiShareLD = ApiStateLivedata<AiAboutUserInfo>()
    val mAiUserLD = ApiStateLivedata<AiAboutUserInfo>()

    fun aiChatShareTask(){
        val api = ApiFactory.create(NetApiStore::class.java)
        // Sent with an empty map, so the request carries no parameters.
        api.AiChatShareTask(mapOf<String,String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<com.welreno.dynamic.bean.AiAboutUserInfo>() {
                    override fun onSuccess(info: com.welreno.dynamic.bean.AiAboutUserInfo?) {
                        mAiShareLD.setSuccess(info)
                    }

                    override fun onError(errorMsg: String) {
                        mAiShareLD.setError(errorMsg)
                    }
                })
    }

    fun getAiAboutUserInfo(){
        val api = ApiFactory.create(NetApiStore::class.java)
        val param = com.google.gson.JsonObject()
        api.getAiAboutUserInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<com.welreno.dynamic.bean.AiAboutUserInfo>() {
                    override fun onSuccess(info: com.welreno.dynamic.bean.AiAboutUserInfo?) {
                        mAiUserLD.setSuccess(info)
                    }

                    override fun onError(errorMsg: String) {
                        mAiUserLD.setError(errorMsg)
                    }
                })
    }
}
