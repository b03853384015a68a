package com.welreno.dynamic.fragment.voice

/**
 * How a voice tab asks its parent page to switch to another tab or to reload the planets.
 */
interface VoiceTabCallback {
    fun onTabChange(index: Int)

    fun onRefresh()
}
