/*
 * A full-width, wrap-height popup that closes on an outside touch. The adapter shares filterData,
 * so reset, toggleItemSelection and the adapter itself all change the same items, and refreshView
 * must run after a change for the list to redraw. Confirm dismisses the popup; reset keeps it open
 * after clearing and reports onFilterReset.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welreno.consultant.R
import com.welreno.consultant.adapter.ExpertFilterAdapter
import listener.FilterCallback
import model.ExpertCategoryItem

/**
 * 咨询师列表的筛选弹窗：各筛选类别下的标签可选，确定时交出所选标签与其类别名，重置清空
 */
class ExpertFilterPopupWindow(context: Context, private val filterData: MutableList<ExpertCategoryItem>) :
    PopupWindow(-1, -2) {

    private val adapter = ExpertFilterAdapter(filterData, true)
    private var filterSelectListener: FilterCallback? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.consultant_expert_filter_popup_window, null)
        contentView = view
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable())
        val rvFilter = view.findViewById<RecyclerView>(R.id.rv_filter)
        rvFilter.layoutManager = LinearLayoutManager(context)
        rvFilter.adapter = adapter
        // Only taps on the more button are handled here; each toggles the expand state of the row
        // at that position.
        adapter.setOnItemChildClickListener { _, clicked, position ->
            if (clicked.id == R.id.tv_filter_more) adapter.toggleExpandState(position)
        }
        view.findViewById<android.view.View>(R.id.btn_reset).setOnClickListener {
            filterData.forEach { group -> group.children.forEach { it.isSelected = false } }
            refreshView()
            filterSelectListener?.onFilterReset()
        }
        view.findViewById<android.view.View>(R.id.btnConfirm).setOnClickListener {
            val selected = collectSelectedItems()
            // Example: categories A with two selected tags, B with none and C with one give three
            // items and the names [A, C]; a category is named once however many of its tags are
            // selected.
            val groups = ArrayList(filterData.filter { group -> group.children.any { it.isSelected } }.map { it.name })
            filterSelectListener?.onFilterSelectCompleted(selected, groups)
            dismiss()
        }
    }

    fun setFilterSelectListener(listener: FilterCallback) {
        filterSelectListener = listener
    }

    /**
     * 标签是否选中；没有这个标签时为空
     */
    fun getTagSelected(id: String): Boolean? {
        // Returns from the first category holding the id; null means no such tag, unlike false for
        // a tag that exists but is unselected.
        filterData.forEach { group -> group.children.find { it.id == id }?.let { return it.isSelected } }
        return null
    }

    /**
     * 按 id 把标签设成 destData 的选中状态；找到了返回 true
     */
    fun toggleItemSelection(destData: ExpertCategoryItem): Boolean {
        // Only the first match changes, and the list redraws only when a match is found.
        filterData.forEach { group ->
            group.children.find { it.id == destData.id }?.let {
                it.isSelected = destData.isSelected
                refreshView()
                return true
            }
        }
        return false
    }

    /**
     * Order follows the categories, then the tags within each.
     */
    fun collectSelectedItems(): ArrayList<ExpertCategoryItem> =
        ArrayList(filterData.flatMap { group -> group.children.filter { it.isSelected } })

    fun refreshView() {
        adapter.notifyDataSetChanged()
    }

    fun refreshSelectionState() = refreshView()
}
