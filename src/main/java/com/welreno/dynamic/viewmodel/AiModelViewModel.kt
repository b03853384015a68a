/*
 * Loads one AI model by id and the list of AI models from the network API, each into its own
 * live-data field, on top of the share and user-info requests inherited from AiViewModel. Both
 * requests are subscribed on the IO scheduler, delivered on the main thread and bound to the
 * owner's lifecycle; neither sets a loading state, so observers only ever see success or error.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import entity.AiModelList
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

class AiModelViewModel(owner: LifecycleOwner) : AiViewModel(owner) {

    val mAiModelListLD = ApiStateLivedata<AiModelList>()
    val mAiModelLD = ApiStateLivedata<com.welreno.dynamic.bean.AiModel>()

    fun getAiModel(id:Int){
        val api = ApiFactory.create(NetApiStore::class.java)
        val param = com.google.gson.JsonObject()
        // The id travels inside a JSON body under the key "id", not as a path or query argument.
        param.addProperty("id", id)
        api.getAiModel(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<com.welreno.dynamic.bean.AiModel>() {
                    override fun onSuccess(model: com.welreno.dynamic.bean.AiModel?) {
                        mAiModelLD.setSuccess(model)
                    }

                    override fun onError(errorMsg: String) {
                        mAiModelLD.setError(errorMsg)
                    }
                })
    }

    fun getAiModelList(){
        // An empty JSON object is sent as the body, so no id, filter or page number goes with this
        // request.
        ApiFactory.create(NetApiStore::class.java).getAiModelList(JsonObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(object : ApiObserver2<AiModelList>() {
                    override fun onSuccess(list: AiModelList?) {
                        // A null list is not filtered out and still reaches setSuccess.
                        mAiModelListLD.setSuccess(list)
                    }

                    override fun onError(errorMsg: String) {
                        mAiModelListLD.setError(errorMsg)
                    }
                })
    }
}
