/*
 * Sends the topic-detail request and returns it as an Observable, through one shared instance.
 */
package com.welreno.dynamic.topic.http

import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.welreno.dynamic.common.net.NetApiStore
import config.UrlConfig
import io.reactivex.Observable
import com.obtenia.ydlnet.ApiFactory
import bean.TopicDetailBean

class TopicHttpImpl : TopicHttp {

    companion object {
        /**
         * The holder's instance is created on the first call here.
         */
        fun getInstance() = Holder.instance
    }

    private object Holder {
        val instance = TopicHttpImpl()
    }

    /**
     * The API service is made on the first request.
     */
    private val netApiStore by lazy {
        ApiFactory.create(NetApiStore::class.java)
    }

    override fun getTopicDetail(params: String): Observable<ApiResponse<TopicDetailBean>> {
        // The request URL is the api_oc base, then "ask/topic-old?", then params as given; the
        // value mapped in the first step is not read.
        return HttpSchedulers.mapObservable(TopicDetailParam(""))
            .flatMap { map ->
                netApiStore.getTopicDetail(

                    UrlConfig.api_oc + "ask/topic-old?" + params
                )
            }
    }

}
