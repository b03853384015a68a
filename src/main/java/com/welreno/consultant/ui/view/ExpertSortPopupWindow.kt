/*
 * A full-width popup that closes on an outside touch, with the RecyclerView itself as its content
 * view. initSelectedItem runs once before any tap; each tap then marks that row through the
 * adapter, reports it and dismisses.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.consultant.adapter.ExpertSortAdapter
import com.welreno.consultant.databinding.ConsultantUiSortPopupWindowBinding
import listener.FilterCallback
import model.ExpertCategoryItem

/**
 * 咨询师列表的排序弹窗：单选，点一项就选定并关闭；选回第一项（默认排序）时回调的列表为空
 */
class ExpertSortPopupWindow(context: Context, private val sortData: MutableList<ExpertCategoryItem>) :
    PopupWindow(-1, -2) {

    private val adapter = ExpertSortAdapter(sortData)
    private var filterCallback: FilterCallback? = null

    init {
        val rvSort = ConsultantUiSortPopupWindowBinding.inflate(LayoutInflater.from(context)).rvSortItem
        contentView = rvSort
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable())
        rvSort.layoutManager = LinearLayoutManager(context)
        rvSort.adapter = adapter
        adapter.initSelectedItem()
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedItem(position)
            // Example: a tap on row 2 passes a one-item list holding the sortData[2] object
            // itself, not a copy.
            filterCallback?.onFilterSelectCompleted(if (position == 0) arrayListOf() else arrayListOf(sortData[position]))
            dismiss()
        }
    }

    /**
     * Only one callback is kept; a later call replaces it.
     */
    fun setFilterCallback(callback: FilterCallback) {
        filterCallback = callback
    }
}
