package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import filter.ReorderItem
import listener.FilterCallback2

/**
 * 头部数据里的排序方式（reorder）列表，点一项交给 FilterCallback2.onSortItemSelected
 */
class ExpertSortPopupWindow2(context: Context, reorder: MutableList<ReorderItem>, callback: FilterCallback2) :
    PopupWindow(-1, -2) {

    init {
        val rvSort = LayoutInflater.from(context).inflate(R.layout.consultant_expert_sort_popup_window, null) as RecyclerView
        contentView = rvSort
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable())
        rvSort.layoutManager = LinearLayoutManager(context)
        val adapter = object : BaseQuickAdapter<ReorderItem, BaseViewHolder>(R.layout.item_expert_sort, reorder) {
            override fun convert(helper: BaseViewHolder, item: ReorderItem) {
                helper.setText(R.id.tv_content, item.value)
            }
        }
        adapter.setOnItemClickListener { _, _, position -> callback.onSortItemSelected(reorder[position]) }
        rvSort.adapter = adapter
    }
}
