/*
 * Lists ImCardItem rows, and the base multi-item adapter picks one of the two layouts registered
 * in init by each item's type, 1 or 2. Both layouts get the item's time and status text.
 */
package com.welreno.im.session.viewholder.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.im.R
import sessionmodel.ImCardItem

/**
 * <pre>
 *     desc   : 即时聊天可预约时间展示Item
 * </pre>
 */
class MultiImCardItemAdapter(data: MutableList<ImCardItem>) : BaseMultiItemQuickAdapter<ImCardItem, BaseViewHolder>(data) {
    init {
        addItemType(1, R.layout.im_time_order_card_item_type1)
        addItemType(2, R.layout.im_time_order_card_item_type2)
    }

    override fun convert(mHolder: BaseViewHolder?, mItemBean: ImCardItem) {
        // convert sets the same two views whatever the type, so both layouts need views with the
        // ids date_time and status.
        mHolder?.setText(R.id.date_time, mItemBean.time)
        mHolder?.setText(R.id.status, mItemBean.status)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
