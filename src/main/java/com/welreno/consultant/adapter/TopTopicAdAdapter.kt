/*
 * Shows top-topic ads, one item_top_topic_ad row per TopTopicAd: Glide loads the ad image into
 * iv_ad_image and the title goes into tv_ad_title.
 */
package com.welreno.consultant.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import bean.TopTopicAd
import android.widget.ImageView

class TopTopicAdAdapter(data: MutableList<TopTopicAd>) : BaseQuickAdapter<TopTopicAd, BaseViewHolder>(R.layout.item_top_topic_ad, data) {
    override fun convert(helper: BaseViewHolder, item: TopTopicAd) {
        Glide.with(mContext)
                .load(item.image)
                .into(helper.getView<ImageView>(R.id.iv_ad_image))
        helper.setText(R.id.tv_ad_title, item.title)
    }
}
