/*
 * Shows time blocks in two layouts keyed 1 and 2, and writes each item's blockTime text into
 * whichever layout is used.
 */
package com.welreno.im.ui.adapter

import chatmodel.TimeItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.im.R

/**
 * <pre>
 *     desc   : 时间展示
 * </pre>
 */
class MultiTimeAdapter(data: MutableList<TimeItem>) : BaseMultiItemQuickAdapter<TimeItem, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.im_time_item_full)
        addItemType(2, R.layout.im_time_item)
    }

    override fun convert(helper: BaseViewHolder?, item: TimeItem) {
        // Only type values 1 and 2 get their text set; any other value leaves the row's views
        // unchanged.
        when(item.type){
            1, 2 ->{
                helper?.setText(R.id.blockTime, item.blockTime)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
