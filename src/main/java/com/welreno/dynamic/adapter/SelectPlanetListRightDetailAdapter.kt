/*
 * Binds planet rows with a title, a cover loaded by Glide and one styled summary line. SpanUtils
 * builds that line from the view, participant and content counts.
 */
package com.welreno.dynamic.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.dynamic.R
import ext.formatCount
import ext.intOrDefault
import com.bumptech.glide.Glide
import community.Planet

class SelectPlanetListRightDetailAdapter(data: List<Planet>) :
    BaseQuickAdapter<Planet, BaseViewHolder>(R.layout.item_planet_detail, data) {

    override fun convert(helper: BaseViewHolder, item: Planet) {
        helper.setText(R.id.tv_planet_title, item.name)
        Glide.with(mContext)
            .load(item.coverUrl)
            .into(helper.getView<ImageView>(R.id.iv_icon))
        val utils = SpanUtils.with(helper.getView<TextView>(R.id.tv_planet_info))
        // Each segment is appended only when its count is positive, so zero counts drop out. For
        // example, 0 views, 12 participants, 3 aspirations and 4 questions give only the
        // participant segment and a content segment showing 7, both formatted by formatCount.
        if (item.totalViews.intOrDefault() > 0) {
            utils.append("${(item.totalViews.formatCount())}")
                .setForegroundColor(mContext.getColor(R.color.color_999999))
                .append(" 浏览 ")
        }
        if (item.totalPublisher.intOrDefault() > 0) {
            utils.setForegroundColor(mContext.getColor(R.color.color_333333))
                .append("${(item.totalPublisher.formatCount())}")
                .setForegroundColor(mContext.getColor(R.color.color_999999))
                .append(" 人讨论 ")
        }
        if ((item.totalAspirations.intOrDefault() + item.totalQuestions.intOrDefault()) > 0) {
            utils.setForegroundColor(mContext.getColor(R.color.color_333333))
                .append("${(item.totalAspirations.intOrDefault() + item.totalQuestions.intOrDefault()).formatCount()}")
                .setForegroundColor(mContext.getColor(R.color.color_999999))
                .append(" 篇内容")

        }



        // create writes the built text into tv_planet_info and returns it. When every count was
        // zero the text is empty and setGone hides the view; otherwise it is shown.
        helper.setGone(
            R.id.tv_planet_info, utils.create().isNotEmpty()
        )
    }
}
