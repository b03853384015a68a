/*
 * Binds each TaskInfo to an im_item_team_task row: Glide loads the icon into the icon view, and
 * the title fills tv_tag.
 */
package com.welreno.uikit.business.session.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.im.R
import com.welreno.uikit.custom.http.response.XlAssessmentInfoBean

class TeamTaskAdapter : BaseQuickAdapter<XlAssessmentInfoBean.TaskInfo, BaseViewHolder>(R.layout.im_item_team_task) {
    override fun convert(holder: BaseViewHolder, item: XlAssessmentInfoBean.TaskInfo) {
        val imageView = holder.getView<ImageView>(R.id.icon)
        // Glide's into cancels any earlier request on this recycled ImageView before starting the
        // new load.
        Glide.with(mContext).load(item.icon).into(imageView)
        holder.setText(R.id.tv_tag, item.title)
    }
}
