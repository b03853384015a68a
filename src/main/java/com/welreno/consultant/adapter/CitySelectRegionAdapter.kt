/*
 * Shows a list of regions where at most one entry is highlighted; the selection lives in each
 * SubItem's isSelected flag and is drawn by convert. lastSelectedItemPosition remembers the
 * highlighted index, so selectedItem can unmark just that row and refresh two items instead of the
 * whole list. Position 0 is handled apart: selecting it clears every flag first.
 */
package com.welreno.consultant.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import com.welreno.consultant.model.bean.SubItem

class CitySelectRegionAdapter(data: MutableList<SubItem>) : BaseQuickAdapter<SubItem, BaseViewHolder>(R.layout.consultant_item_city_select_region, data) {

    //上一个选中item的position，默认是-1
    private var lastSelectedItemPosition = -1

    /**
     * Does nothing when nothing is selected; otherwise clears every flag and redraws the whole
     * list.
     */
    fun resetSelect() {
        if (lastSelectedItemPosition < 0) return
        data.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
        lastSelectedItemPosition = -1
    }

    fun selectedItem(clickedPosition: Int) {
        // Example: with item 0 selected, clicking item 2 unmarks 0 and marks 2, refreshing only
        // those two rows; clicking 2 again changes nothing.
        if (clickedPosition == 0) {
            //点击的是第一个item,则只选中第一个item
            data.forEach {
                it.isSelected = false
            }
            data[clickedPosition].isSelected = true
            notifyDataSetChanged()
        } else {
            //不是第一个item,则直接选中这个item
            if (lastSelectedItemPosition == clickedPosition) {
                //重复选中时候，不做处理
            } else {
                if (lastSelectedItemPosition < 0) {
                    //上一个没有选中的item
                    data[clickedPosition].isSelected = true
                    notifyItemChanged(clickedPosition)
                } else {
                    //上一个被选中的item反选
                    data[lastSelectedItemPosition].isSelected = false
                    notifyItemChanged(lastSelectedItemPosition)
                    //选中被点击的postion
                    data[clickedPosition].isSelected = true
                    notifyItemChanged(clickedPosition)
                }
            }

        }

        // Recorded on every path, including a repeated click, where it already holds this value.
        lastSelectedItemPosition = clickedPosition
    }

    override fun convert(holder: BaseViewHolder, item: SubItem) {
        holder.setText(R.id.tv_region_select, item.value)
        if (item.isSelected) {
            holder.setBackgroundRes(R.id.tv_region_select, R.color.white)
            holder.setTextColor(R.id.tv_region_select, ContextCompat.getColor(mContext, R.color.color_52b5f9))
        } else {
            holder.setBackgroundRes(R.id.tv_region_select, R.color.color_f5f7fa)
            holder.setTextColor(R.id.tv_region_select, ContextCompat.getColor(mContext, R.color.color_1c212d))
        }
    }
}
