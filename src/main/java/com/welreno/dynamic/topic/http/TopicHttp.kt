/*
 * Declares the topic detail request, which TopicDetailPresenterImpl calls with "topic_id=" and the
 * id.
 */
package com.welreno.dynamic.topic.http

import bean.TopicDetailBean
import com.obtenia.ydlcommon.data.http.ApiResponse
import io.reactivex.Observable

/**
 * 话题的接口：话题详情（params 是详情地址的查询串）
 */
interface TopicHttp {
    fun getTopicDetail(params: String): Observable<ApiResponse<TopicDetailBean>>
}
