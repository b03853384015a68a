/*
 * Fetches YdlLivePresent scoped to the activity, so fragments of the same activity share one
 * instance.
 */
package com.obtenia.m_live.chat

import androidx.lifecycle.ViewModelProvider
import com.obtenia.m_live.YdlLivePresent

internal class PresenterProvider(private val fragment: LiveChatFragment) :
    () -> YdlLivePresent {
    override fun invoke(): YdlLivePresent {
        return ViewModelProvider(fragment.requireActivity()).get(YdlLivePresent::class.java)
    }
}
