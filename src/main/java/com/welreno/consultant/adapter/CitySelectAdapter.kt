/*
 * Lists SubItem cities with single selection. selectedItem moves the isSelected flag and refreshes
 * only the affected rows, while resetSelect clears every flag. lastSelectedItemPosition tracks
 * which row holds the flag, so the next selection can clear it. convert shows each item's value,
 * or its alias for the 全部/不限 entries when isHistory is true. It highlights an item when it is
 * selected or when its code matches ExpertListFragment.currentItem().
 */
package com.welreno.consultant.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.ExpertListFragment
import com.welreno.consultant.R
import com.welreno.consultant.model.bean.SubItem
import ul.ToastUtil2

class CitySelectAdapter(data: MutableList<SubItem>, var isHistory: Boolean = false) :
    BaseQuickAdapter<SubItem, BaseViewHolder>(R.layout.consultant_item_city, data) {

    /**
     * 选择的城市索引
     */
    private var lastSelectedItemPosition = 0

    /**
     * 重置选项
     */
    fun resetSelect(){
        data.forEach {
            it.isSelected = false
        }

        notifyDataSetChanged()
        // Returns to index 0, the index that selectedItem treats as a full reset.
        lastSelectedItemPosition = 0
    }


    /**
     * 选中 执行
     * @param lastSelectedItemPosition Int   当前选中的position
     */
    fun selectedItem(lastSelectedItemPosition: Int) {


        // Index 0 clears every flag and refreshes the whole list before selecting row 0, instead
        // of clearing just the previous row.
        if(lastSelectedItemPosition == 0){
            data.forEach {
                it.isSelected = false
            }

            data[lastSelectedItemPosition].isSelected = true
            notifyDataSetChanged()



        }else{
            // Selecting the already selected index does nothing; otherwise only the old and new
            // rows are redrawn, so going from 2 to 5 clears row 2, sets row 5 and notifies both.
            if (this.lastSelectedItemPosition != lastSelectedItemPosition) {

                data[this.lastSelectedItemPosition].isSelected = false
                notifyItemChanged(this.lastSelectedItemPosition)
                data[lastSelectedItemPosition].isSelected = true
                notifyItemChanged(lastSelectedItemPosition)
            }
        }

        this.lastSelectedItemPosition = lastSelectedItemPosition

    }

    override fun convert(holder: BaseViewHolder, item: SubItem) {
        if (!isHistory) {
            holder.setText(R.id.tv_city, item.value)
        } else {
            // In history mode the catch-all entries show their alias instead of their value.
            if (item.value == "全部" || item.value=="不限"){
                holder.setText(R.id.tv_city, item.alias)
            }else{
                holder.setText(R.id.tv_city, item.value)
            }

        }
        if (item.isSelected) {
            //选中状态

            holder.setTextColor(
                R.id.tv_city,
                ContextCompat.getColor(mContext, R.color.color_52b5f9)
            )

        } else {
            //非选中状态

            // 与 ExpertListFragment 当前选中项比较
            if (ExpertListFragment.currentItem() != null) {
                // An unselected item is still highlighted when its code matches the current item
                // of ExpertListFragment.
                if (item.code == ExpertListFragment.currentItem()!!.code) {
                    holder.setTextColor(
                        R.id.tv_city,
                        ContextCompat.getColor(mContext, R.color.color_52b5f9)
                    )
                } else {
                    holder.setTextColor(
                        R.id.tv_city,
                        ContextCompat.getColor(mContext, R.color.color_1c212d)
                    )
                }
            } else {
                holder.setTextColor(
                    R.id.tv_city,
                    ContextCompat.getColor(mContext, R.color.color_1c212d)
                )
            }

        }



    }
}
