/*
 * Shows a full-width drop-down list of sort options in which the row whose id matches the current
 * sort is highlighted. The window owns its selection: a tap on a row stores the new sort, redraws
 * every row, and then reports it through SortSelectListener. Callers can also set the selection
 * from outside, but rows only repaint when refresh() is called after that. A tap on v_zhezhao
 * dismisses the window without changing the selection.
 */
package com.obtenia.confide.home.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.confide.R
import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean

/**
 * 排序弹窗：单选列表，当前排序高亮；点选一项即回调 listener，由调用方关闭弹窗。
 */
class SortPopupWindow(
    context: Context,
    private val sortList: List<ConfideHomeFilterItemBean>,
    private var selectedSort: ConfideHomeFilterItemBean,
    private val listener: SortSelectListener
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    interface SortSelectListener {
        fun onSortSelected(sortItem: ConfideHomeFilterItemBean)
    }

    private val rvSort: RecyclerView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.confide_sort_popup_window, null)
        contentView = view
        isFocusable = true
        // Gives the window a background, so that together with the focusable and outside-touchable
        // flags a touch outside the window closes it.
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        rvSort = view.findViewById(R.id.rvSortItem)
        rvSort.layoutManager = LinearLayoutManager(context)
        rvSort.adapter = SortAdapter()
        view.findViewById<View>(R.id.v_zhezhao).setOnClickListener { dismiss() }
    }

    fun getSelectedSort(): ConfideHomeFilterItemBean = selectedSort

    /**
     * Only stores the value; rows keep their old highlight until refresh() rebinds them.
     */
    fun setSelectedSort(sort: ConfideHomeFilterItemBean) {
        selectedSort = sort
    }

    fun refresh() {
        rvSort.adapter?.notifyDataSetChanged()
    }

    private inner class SortAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.confide_sort_item, parent, false)) {}

        override fun getItemCount(): Int = sortList.size

        /**
         * Each bind also sets a fresh click listener, so a recycled row always acts on the item
         * now at its position.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = sortList[position]
            val tvSort = holder.itemView.findViewById<TextView>(R.id.tvSort)
            tvSort.text = item.name
            // 与当前排序同 id 的一项高亮
            tvSort.setTextColor(Color.parseColor(if (item.id == selectedSort.id) "#54cd9f" else "#2A2833"))
            // The selection is moved and every row redrawn before the listener is told, so the
            // highlight is already correct when the caller dismisses the window.
            holder.itemView.setOnClickListener {
                selectedSort = item
                notifyDataSetChanged()
                listener.onSortSelected(item)
            }
        }
    }
}
