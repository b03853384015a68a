/*
 * Serves two independent topic requests: a paged topic list and the info for a single topic. Each
 * request publishes its own loading, success and error state to a separate ApiStateLivedata.
 * getTopicList keeps a page counter across calls, while getTopicInfo keeps no state. Both run the
 * network call on an IO thread, observe on the main thread and are tied to the owner's lifecycle.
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
import bean.TopicListBean
import observer.ApiObserver2
import yi.Topic
import com.obtenia.ydlnet.ApiFactory

/**
 * 文件描述：话题
 */
class TopicViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    /**
     * Both holders are declared var, so assigning a new instance would leave existing observers
     * attached to the old one.
     */
    var topicListInfo = ApiStateLivedata<TopicListBean>()
    var topicInfo = ApiStateLivedata<Topic>()

    /**
     * Shared across getTopicList calls. A refresh resets it to 1 and any other call increments it
     * first, so from the initial 0 the first page requested is 1 either way.
     */
    var mPageNo = 0
        private set

    /**
     * 获取话题列表
     */
    fun getTopicList(uid: String, isRefresh: Boolean = false, type: Int?, planetId: Int?) {

        if (isRefresh) {
            mPageNo = 1
        } else {
            mPageNo++
        }

        val params = JsonObject().apply {
            addProperty("pageNo", mPageNo)
            addProperty("pageSize", 20)
            // type and planetId are optional filters. A null value leaves the key out of the body
            // instead of sending null. For example, type null with planetId 5 sends pageNo,
            // pageSize, uid and planetId only.
            type?.let { t -> addProperty("type", t) }
            addProperty("uid", uid)
            planetId?.let { id -> addProperty("planetId", id) }
        }
        ApiFactory.create(NetApiStore::class.java)
                .getTopicList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
                .subscribe(object : ApiObserver2<TopicListBean>() {
                    override fun onSuccess(result: TopicListBean?) {
                        // A null body publishes nothing, leaving the list state at loading.
                        result?.let {
                            topicListInfo.setSuccess(it)
                        }
                    }

                    override fun onError(errorMsg: String) {
                        topicListInfo.setError(errorMsg)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        topicListInfo.setLoading()
                    }
                })
    }

    /**
     * 获取话题信息
     */
    fun getTopicInfo(id: Int) {
        ApiFactory.create(NetApiStore::class.java)
                .getTopicInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
                .subscribe(object : ApiObserver2<Topic>() {
                    override fun onSuccess(result: Topic?) {
                        // A null topic is published as a success rather than dropped.
                        topicInfo.setSuccess(result)
                    }

                    override fun onError(errorMsg: String) {
                        topicInfo.setError(errorMsg)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        topicInfo.setLoading()
                    }
                })
    }


}
