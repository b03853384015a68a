/*
 * Singleton factory that returns a new, empty MutableLiveData of recommend-package RecommendItem
 * lists on each call.
 */
package com.obtenia.m_live

import androidx.lifecycle.MutableLiveData
import com.obtenia.m_live.recommend.RecommendItem

internal object YdlLivePresentCourseLives2 : () -> MutableLiveData<List<RecommendItem>> {
    /**
     * Every call builds a separate holder, so callers share no state.
     */
    override fun invoke(): MutableLiveData<List<RecommendItem>> =
        MutableLiveData<List<RecommendItem>>()
}
