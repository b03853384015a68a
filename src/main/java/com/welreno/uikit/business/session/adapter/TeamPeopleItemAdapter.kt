package com.welreno.uikit.business.session.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.im.R
import com.welreno.uikit.custom.http.response.XlAssessmentInfoBean

/**
 * The data argument is not passed to the base adapter.
 */
class TeamPeopleItemAdapter(data: List<XlAssessmentInfoBean.TeamMembers>) :
    BaseQuickAdapter<XlAssessmentInfoBean.TeamMembers, BaseViewHolder>(R.layout.im_item_chat_team_people) {
    override fun convert(holder: BaseViewHolder, item: XlAssessmentInfoBean.TeamMembers) {
        val imageView = holder.getView<ImageView>(R.id.img_head)

        // No load starts for a null or empty headImage, so the ImageView keeps whatever image it
        // already had.
        if (!item.headImage.isNullOrEmpty()) {
            Glide.with(mContext).load(item.headImage).into(imageView)
        }
        holder.setText(R.id.tv_name, item.memberName)
        holder.setText(R.id.tv_tag, item.memberTypeName)
    }
}
