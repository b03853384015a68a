package com.obtenia.confide.home.fragment

import com.youth.banner.listener.OnPageChangeListener
import com.obtenia.ydlcommon.data.http.api.EventTracker
import banner.BannerData

/**
 * Sends a tracking event for the banner item at the current position each time the pager reports
 * a page selection.
 */
class BannerPageChangeListener(private val banner: List<BannerData>) : OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        EventTracker.onEvent("advs_ae", hashMapOf<String, Any?>().apply {
            val info = banner
            put("part", "listener_list_page")
            put("position", "top_banner_site")
            put("element", "banner")
            put("type", "1")// banner类型
            // Position indexes the list directly, so the list must hold an entry for every
            // position the banner reports.
            put("id", info[position].id)
            put("name", info[position].title)
        })
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
