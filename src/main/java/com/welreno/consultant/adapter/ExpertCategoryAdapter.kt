/*
 * Draws a list of categories and moves one selection mark between them, remembering its row in
 * lastSelectedItemPosition. initSelectedItem should run once the data is in place, so the
 * remembered index matches the items. After that, selectedItem moves the mark and rebinds only the
 * two changed rows. convert draws each row from its isSelected and hasData flags.
 */
package com.welreno.consultant.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import model.ExpertCategoryItem

class ExpertCategoryAdapter(data: MutableList<ExpertCategoryItem>, private var singleSelectMode: Boolean = false)
    : BaseQuickAdapter<ExpertCategoryItem, BaseViewHolder>(R.layout.eight_category_list_item, data) {

    /**
     * Index used when no item arrives selected; nothing changes it, so the first row is the
     * fallback.
     */
    private var DEFAULT_SELECTED_ITEM = 0

    private var lastSelectedItemPosition = DEFAULT_SELECTED_ITEM

    fun initSelectedItem() {
        if (data.isEmpty()) {
            return
        }

        var hasSelectedItem = false

        // Stops at the first selected item; with flags [false, true, true] the remembered index
        // becomes 1.
        for (i in 0 until itemCount) {
            if (data[i].isSelected) {
                hasSelectedItem = true
                lastSelectedItemPosition = i
                break
            }
        }

        if (!hasSelectedItem) {
            lastSelectedItemPosition = DEFAULT_SELECTED_ITEM
            data[DEFAULT_SELECTED_ITEM].isSelected = true
            notifyItemChanged(DEFAULT_SELECTED_ITEM)
        }
    }

    /**
     * Assumes both position and the remembered index are valid for data; choosing the row that is
     * already remembered does nothing, so a row is never deselected here.
     */
    fun selectedItem(position: Int) {
        if (lastSelectedItemPosition != position) {
            data[lastSelectedItemPosition].isSelected = false
            data[position].isSelected = true

            notifyItemChanged(lastSelectedItemPosition)
            notifyItemChanged(position)

            lastSelectedItemPosition = position
        }
    }

    override fun convert(helper: BaseViewHolder?, item: ExpertCategoryItem?) {
        item?.let {
            helper?.setText(R.id.eight_name, item.name)

            if (item.isSelected) {
                helper?.setBackgroundColor(R.id.cl_root, ContextCompat.getColor(mContext, R.color.white))
                helper?.setTextColor(R.id.eight_name, ContextCompat.getColor(mContext, R.color.platform_main_theme))
            } else {
                helper?.setBackgroundColor(R.id.cl_root, ContextCompat.getColor(mContext, R.color.transparent))
                helper?.setTextColor(R.id.eight_name, ContextCompat.getColor(mContext, R.color.platform_color_242424))
            }

            // Single-select mode hides the data icon and marks only the selected row with
            // single_selected_tag; multi mode hides that tag and shows multiple_choise for items
            // whose hasData is set.
            if (singleSelectMode) {
                helper?.setGone(R.id.multiple_choise, false)
                if (item.isSelected) {
                    helper?.setVisible(R.id.single_selected_tag, true)
                } else {
                    helper?.setGone(R.id.single_selected_tag, false)
                }
            } else {
                helper?.setGone(R.id.single_selected_tag, false)
                if (item.hasData) {
                    helper?.setVisible(R.id.multiple_choise, true)
                } else {
                    helper?.setGone(R.id.multiple_choise, false)
                }
            }
        }
    }
}
