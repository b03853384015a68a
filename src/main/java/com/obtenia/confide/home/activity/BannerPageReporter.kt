package com.obtenia.confide.home.activity

import com.youth.banner.listener.OnPageChangeListener
import com.obtenia.ydlcommon.data.http.api.EventTracker
import banner.BannerData

/**
 * Sends an advs_ae event with the id and title of banner[position] each time a page is selected.
 * Every position reported must be a valid index into banner.
 */
class BannerPageReporter(val banner: List<BannerData>) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        EventTracker.onEvent(
            "advs_ae", hashMapOf<String, Any?>(
                "part" to "listener_list_page",
                "position" to "top_banner_site",
                "element" to "banner",
                "type" to "1",
                "id" to banner[position].id,
                "name" to banner[position].title
            )
        )
    }
}
