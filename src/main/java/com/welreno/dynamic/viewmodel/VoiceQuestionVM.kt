/*
 * Loads a paged list of questions under either a planet or a topic and publishes it through
 * mLiveData. getVoiceQList picks the endpoint by which id is set and keeps a page counter across
 * calls. It copies that page number onto the result before publishing, so observers receive the
 * page along with the content.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.obtenia.ydlcommon.data.http.ApiResponse
import bean.ContentListResponse
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

/**
 *  描述：星球或话题下的问题列表
 */
class VoiceQuestionVM(owner: LifecycleOwner) : BaseViewModel(owner) {

    val mLiveData = ApiStateLivedata<ContentListResponse>()

    /**
     * A refresh sets the counter to 1 and other calls increment it. From the initial 0, the first
     * call requests page 1 whether or not it is a refresh.
     */
    var mPage = 0
        private set

    fun getVoiceQList(planetId: Int = -1, topicId: Int = -1, type: Int, isRefresh: Boolean = false) {
        if (isRefresh) {
            mPage = 1
        } else {
            mPage++
        }
        var map = mutableMapOf<String, Any>("pageNo" to mPage, "pageSize" to 20,
                "type" to type)

        // planetId wins when both ids are set: planetId 3 with topicId 7 sends only planetId, to
        // getPlanetList. With both ids at -1, an empty Observable emits no value, so onSuccess is
        // never called.
        val data = when {
            planetId != -1 -> {
                map["planetId"] = planetId
                ApiFactory.create(NetApiStore::class.java).getPlanetList(map)
            }
            topicId != -1 -> {
                map["topicId"] = topicId
                ApiFactory.create(NetApiStore::class.java).getTopicList(map)
            }
            else -> {
                Observable.empty<ApiResponse<ContentListResponse>>()
            }
        }

        data.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
                .subscribe(object : ApiObserver2<ContentListResponse>() {
                    override fun onSuccess(result: ContentListResponse?) {

                        result?.let {
                            // copy sets page to mPage as it stands when the response arrives. For
                            // example, after a refresh followed by three non-refresh calls, the
                            // published page is 4.
                            mLiveData.setSuccess(result.copy(page = mPage))
                        } ?: let {
                            // A null body is turned into an error through this observer's own
                            // onError, using a fixed message.
                            onError("获取数据失败")
                        }
                    }

                    override fun onError(errorMsg: String) {
                        mLiveData.setError(errorMsg)
                    }
                })

    }
}
