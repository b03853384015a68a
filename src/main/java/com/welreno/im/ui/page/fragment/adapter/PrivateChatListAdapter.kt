/*
 * Binds each ChatListItem to one row of the private chat list. Items flagged isThreeItem show only
 * a separator tag; all others show avatar, name, title, order status, time, preview text, pin
 * background and unread badge. Clicks and long clicks on the row container are registered as child
 * events, so the hosting list's item-child listeners receive them. Each view's visibility and
 * background is set in both branches, because recycled rows would otherwise keep the previous
 * item's state.
 */
package com.welreno.im.ui.page.fragment.adapter

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.im.R
import com.bumptech.glide.Glide
import tempmsg.TempMsgManager
import chatlist.ChatListItem

class PrivateChatListAdapter : BaseQuickAdapter<ChatListItem, BaseViewHolder>(R.layout.item_private_chat_list) {

    override fun convert(holder: BaseViewHolder, bean: ChatListItem) {
        // Separator rows hide the whole chat container; setGone with false collapses the view
        // (GONE) rather than leaving blank space.
        if (bean.isThreeItem) {
            holder.setVisible(R.id.tv_before_tag, true)
            holder.setGone(R.id.cl_chat_item, false)
        } else {
            holder.setVisible(R.id.cl_chat_item, true)
            holder.setGone(R.id.tv_before_tag, false)
            holder.addOnClickListener(R.id.cl_chat_item)
                .addOnLongClickListener(R.id.cl_chat_item)
            // The avatar is loaded through Glide with the adapter's context and cropped to a
            // circle.
            Glide.with(mContext).load(bean.head).circleCrop().into(holder.getView<ImageView>(R.id.chat_message_img))
            if (bean.utype == 3 || bean.toUid == 14L) { // 服务号显示图标
                holder.setVisible(R.id.iv_official_logo, true)
            } else {
                holder.setGone(R.id.iv_official_logo, false)
            }
            holder.setText(R.id.chat_message_name, bean.toName)
            if (bean.doctorTitle != "") {
                holder.setVisible(R.id.chat_message_tab, true)
                holder.setText(R.id.chat_message_tab, bean.doctorTitle)
            } else {
                holder.setGone(R.id.chat_message_tab, false)
            }
            // Only the first matching status shows: an item with orderStatus 0, listenOrderStatus
            // 1 and orderCount 3 shows the listening-in-progress text, not the purchase count.
            if (bean.orderStatus == 1) {
                holder.setVisible(R.id.chat_message_sub_desc, true)
                holder.setText(R.id.chat_message_sub_desc, "咨询服务中")
            } else if (bean.listenOrderStatus == 1) {
                holder.setVisible(R.id.chat_message_sub_desc, true)
                holder.setText(R.id.chat_message_sub_desc, "倾诉服务中")
            } else if (bean.orderCount != 0) {
                holder.setVisible(R.id.chat_message_sub_desc, true)
                holder.setText(R.id.chat_message_sub_desc, "已购买${bean.orderCount}次")
            } else if (bean.listenOrderCount != 0) {
                holder.setVisible(R.id.chat_message_sub_desc, true)
                holder.setText(R.id.chat_message_sub_desc, "已倾诉${bean.listenOrderCount}次")
            } else {
                holder.setGone(R.id.chat_message_sub_desc, false)
            }
            holder.setText(R.id.chat_message_time, bean.timeStr)
            // A non-null, non-empty draft saved for this toUid replaces the preview, so it hides
            // any @-mention hint as well.
            if ((TempMsgManager.getInstance().getTempMsg(bean.toUid.toString()) != null) && (TempMsgManager.getInstance().getTempMsg(bean.toUid.toString()) != "")) {
                // 优先显示草稿
                holder.setText(R.id.chat_message_content,
                    Html.fromHtml("<font color='#EA0000' charset='utf-8'>[草稿]</font>" + " " + TempMsgManager.getInstance().getTempMsg(bean.toUid.toString())))
            } else {
                if (bean.noReadAtContent.isNullOrEmpty()) {
                    holder.setText(R.id.chat_message_content, bean.content)
                } else { // 有@人，内容前提示有人@我
                    holder.setText(R.id.chat_message_content,
                        Html.fromHtml("<font color='#FF7766' charset='utf-8'>[有人@我]</font>" + " " + bean.content))
                }
            }
            if (bean.is_top == 1) {
                holder.setBackgroundRes(R.id.chat_global_ll, R.drawable.im_chat_is_top_bg)
            } else {
                // Resource 0 clears the pinned background left on a recycled row.
                holder.setBackgroundRes(R.id.chat_global_ll, 0)
            }
            if (bean.isThreeItem) {
                holder.setVisible(R.id.tv_before_tag, true)
            } else {
                holder.setGone(R.id.tv_before_tag, false)
            }
            // The badge is capped: 150 unread shows "99+", 5 shows "5", and zero or a negative
            // count removes the badge.
            if (bean.unReadNum > 99) {
                holder.setVisible(R.id.chat_message_unread_num, true)
                holder.setText(R.id.chat_message_unread_num, "99+")
            } else if (bean.unReadNum > 0) {
                holder.setVisible(R.id.chat_message_unread_num, true)
                holder.setText(R.id.chat_message_unread_num, bean.unReadNum.toString())
            } else {
                holder.setGone(R.id.chat_message_unread_num, false)
            }
        }
    }
}
