package com.welreno.uikit.business.session.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.im.R
import com.welreno.uikit.custom.http.response.XlAssessmentInfoBean

/**
 * The data argument is passed to the base adapter.
 */
class TeamPeopleItemAdapter(data: List<XlAssessmentInfoBean.TeamMembers>) :
    BaseQuickAdapter<XlAssessmentInfoBean.TeamMembers, BaseViewHolder>(R.layout.im_item_chat_team_people, data) {
    override fun convert(holder: BaseViewHolder, item: XlAssessmentInfoBean.TeamMembers) {
        val imageView = holder.getView<ImageView>(R.id.img_head)

        // For a null or empty headImage, any earlier load is cleared and the ImageView is emptied.
        if (!item.headImage.isNullOrEmpty()) {
            Glide.with(mContext).load(item.headImage).into(imageView)
        } else {
            Glide.with(mContext).clear(imageView)
            imageView.setImageDrawable(null)
        }
        holder.setText(R.id.tv_name, item.memberName)
        holder.setText(R.id.tv_tag, item.memberTypeName)
    }
}
