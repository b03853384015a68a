package com.obtenia.m_live

import androidx.lifecycle.MutableLiveData
import v8.RecommendItem

/**
 * RecommendItem here is the v8 type, not the one in com.obtenia.m_live.recommend.
 */
internal object YdlLivePresentCourseInfo2 : () -> MutableLiveData<List<RecommendItem>> {
    /**
     * Each call returns a new LiveData whose value stays null until set.
     */
    override fun invoke(): MutableLiveData<List<RecommendItem>> =
        MutableLiveData<List<RecommendItem>>()
}
