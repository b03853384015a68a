/*
 * Binds each Topic's name into a dynamic_item_planet_talk row and, when the row is tapped,
 * navigates through ARouter to /dynamic/TopicDetailActivity.
 */
package com.welreno.dynamic.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.dynamic.R

import lj.NumberUtils

import yi.Topic

class TopicAdapter(data: List<Topic>) :
    BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.dynamic_item_planet_talk, data) {
    override fun convert(helper: BaseViewHolder?, item: Topic?) {
        // A null item leaves the row unbound and without a new click listener.
        item?.let {
            helper?.setText(R.id.tvText, item.name)
            helper?.itemView?.setOnClickListener {
                // The topic id goes through NumberUtils.toIntSafe so it can be passed as the Int
                // extra topicId.
                ARouter.getInstance().build("/dynamic/TopicDetailActivity")
                    .withInt("topicId", NumberUtils.toIntSafe(item.id))
                    .navigation()
            }
        }
    }
}
