/*
 * Loads each banner image with Glide and logs an exposure event for it, tagged with the page part
 * passed to the constructor.
 */
package com.welreno.dynamic.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.welreno.dynamic.R
import banner.BannerData

class AdBannerItemAdapter(data: List<BannerData>, var part: String) :
    BaseQuickAdapter<BannerData, BaseViewHolder>(R.layout.item_ad_banner, data) {
    override fun convert(holder: BaseViewHolder, item: BannerData) {
        val imageView = holder.getView<ImageView>(R.id.iv_banner)
        Glide.with(mContext).load(item.url).into(imageView)
        //曝光埋点
        EventTracker.onEvent(
            "advs_ae",
            hashMapOf(
                "part" to part,
                "position" to "banner_site",
                "element" to "banner",
                "type" to 1,
                "id" to item.booth_id,
                "name" to item.title,
                "source" to ""

            )
        )
    }
}
