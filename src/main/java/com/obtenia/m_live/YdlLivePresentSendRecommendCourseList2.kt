/*
 * Singleton factory that returns a new, empty MutableLiveData of recommend-package RecommendItem
 * lists on each invocation.
 */
package com.obtenia.m_live

import androidx.lifecycle.MutableLiveData
import com.obtenia.m_live.recommend.RecommendItem

internal object YdlLivePresentSendRecommendCourseList2 :
    () -> MutableLiveData<List<RecommendItem>> {
    /**
     * The holder starts without a value until one is posted.
     */
    override fun invoke(): MutableLiveData<List<RecommendItem>> =
        MutableLiveData<List<RecommendItem>>()
}
