/*
 * Binds each AiChatTask to a task row: title, description and an action button whose label, text
 * color and background show whether the task is done. Completed tasks get a fixed grey label. Open
 * tasks show taskBtnText, or a default share label when it is null, on a dark background.
 */
package com.welreno.dynamic.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.dynamic.R
import com.welreno.dynamic.bean.AiChatTask

class AIShareTaskAdapter(data: MutableList<AiChatTask>) :
    BaseQuickAdapter<AiChatTask, BaseViewHolder>(R.layout.item_ai_task, data) {

    override fun convert(holder: BaseViewHolder, item: AiChatTask) {
        holder.setText(R.id.tv_title,item.taskName)
        holder.setText(R.id.tv_content,item.taskDesc)
        // Both branches set text, color and background, because a recycled holder would otherwise
        // keep the previous task's button styling.
        if (item.completeStatusFlag) {
            holder.setText(R.id.tv_share_go,"已完成")
            holder.setTextColor(R.id.tv_share_go,
                ContextCompat.getColor(mContext,R.color.color_999999))
            holder.setBackgroundRes(R.id.tv_share_go,R.drawable.bg_corner_16_f0f0f0)
        } else {
            if (item.taskBtnText != null) {
                holder.setText(R.id.tv_share_go,item.taskBtnText)
            } else {
                holder.setText(R.id.tv_share_go,"去分享")
            }
            holder.setTextColor(R.id.tv_share_go,
                ContextCompat.getColor(mContext,R.color.white))
            holder.setBackgroundRes(R.id.tv_share_go,R.drawable.bg_corner_16_1d1933)
        }

    }
}
