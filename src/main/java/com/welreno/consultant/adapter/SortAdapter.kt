/*
 * Renders category items in two view types that are bound the same way, each item carrying its own
 * visibility and selection flags. setAllVisible expands every item and setGone collapses the tail
 * again. The isVisible field records which state was last requested, while convert reads only each
 * item's own flag.
 */
package com.welreno.consultant.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import model.CateItem

class SortAdapter(data: MutableList<CateItem>) : BaseMultiItemQuickAdapter<CateItem, BaseViewHolder>(data) {
    var isVisible =false;//默认不显示

    init {
        addItemType(1, R.layout.consultant_item_sort1)
        addItemType(2, R.layout.consultant_item_sort2)

    }
    fun  setAllVisible(){
        mData.forEach {
            it.isVisible = true
        }
        notifyDataSetChanged()
        isVisible = true
    }
    fun  setGone(){
        mData.forEachIndexed { index, cateItem ->
            if(index>12){
                cateItem.isVisible = false
            }
        }
        notifyDataSetChanged()
        isVisible = false
    }

    override fun convert(helper: BaseViewHolder, item: CateItem) {
        when (helper.itemViewType) {
            1, 2 -> {
                helper.setGone(R.id.ll_sort_item,item.isVisible)
                helper.setText(R.id.tv_sort_name, item.cate_name)
                helper.getView<TextView>(R.id.tv_sort_name).isSelected = item.isSelected
                // The text's selected state and color both follow item.isSelected: the theme color
                // when selected, a fixed gray otherwise.
                if(item.isSelected){
                    helper.setTextColor(R.id.tv_sort_name, ContextCompat.getColor(mContext,R.color.platform_main_theme))
                }else{
                    helper.setTextColor(R.id.tv_sort_name, ContextCompat.getColor(mContext,R.color.platform_color_242424))

                }
            }

        }
    }
}
