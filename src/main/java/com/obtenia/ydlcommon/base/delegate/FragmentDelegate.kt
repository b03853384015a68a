package com.obtenia.ydlcommon.base.delegate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obtenia.ydlcommon.data.http.api.EventTracker

/**
 * Follows the fragments of an activity and records each page that comes into view or leaves it.
 */
class FragmentDelegate : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        EventTracker.onEvent("page_start", mapOf("page" to f.javaClass.name))
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        EventTracker.onEvent("page_end", mapOf("page" to f.javaClass.name))
    }
}
