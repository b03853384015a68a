/*
 * Draws sort options as a single-choice list and tracks the chosen row by index, so switching the
 * choice clears and redraws only two rows.
 */
package com.welreno.consultant.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import model.ExpertCategoryItem

/**
 * @path：com.welreno.consultant.adapter
 */
class ExpertSortAdapter(data: MutableList<ExpertCategoryItem>) :
        BaseQuickAdapter<ExpertCategoryItem, BaseViewHolder>(R.layout.item_expert_sort, data) {

    private var DEFAULT_SELECTED_ITEM = 0

    /**
     * Index of the currently selected row; it starts at 0 and must be synced by initSelectedItem,
     * or selectedItem may clear the wrong row.
     */
    private var lastSelectedItem = DEFAULT_SELECTED_ITEM


    /**
     * Takes the first selected item as current; if none is selected, it selects and redraws index
     * 0. Empty data is left untouched.
     */
    fun initSelectedItem() {
        if (data.isEmpty()) return
        var hasSelected = false
        for (index in 0 until itemCount) {
            if (data[index].isSelected) {
                lastSelectedItem = index
                hasSelected = true
                break
            }
        }
        //如果没有选中项，则默认选中第一个
        if (!hasSelected) {
            lastSelectedItem = DEFAULT_SELECTED_ITEM
            data[DEFAULT_SELECTED_ITEM].isSelected = true
            notifyItemChanged(DEFAULT_SELECTED_ITEM)
        }
    }

    /**
     * Choosing the same index does nothing; otherwise the old row is deselected, the new one
     * selected, and both refreshed. E.g. moving from 0 to 2 rebinds only rows 0 and 2.
     */
    fun selectedItem(currentSelectedItem: Int) {
        if (lastSelectedItem != currentSelectedItem) {
            data[lastSelectedItem].isSelected = false
            data[currentSelectedItem].isSelected = true
            notifyItemChanged(lastSelectedItem)
            notifyItemChanged(currentSelectedItem)
            lastSelectedItem = currentSelectedItem
        }
    }

    override fun convert(helper: BaseViewHolder?, item: ExpertCategoryItem?) {
        item?.let {
            helper?.setText(R.id.tv_content, it.name)
            if (it.isSelected) {
                helper?.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext,
                        R.color.platform_main_theme))
            } else {
                helper?.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext,
                        R.color.platform_color_222222))
            }
        }
    }
}
