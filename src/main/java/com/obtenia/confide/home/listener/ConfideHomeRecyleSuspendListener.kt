/*
 * Shows the page's fixed filter bar and its divider while the in-list filter row has scrolled past
 * the top, and hides them otherwise.
 */
package com.obtenia.confide.home.listener

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.confide.home.adapter.ConfideHomeAdapter
import com.obtenia.confide.home.widget.ConfideHomeFilterView

/**
 * 筛选栏悬停：列表里的筛选卡片（type 4）滚出顶部后，显示页面顶部那条筛选栏和它下面的分隔线，滚回来时隐藏
 */
class ConfideHomeRecyleSuspendListener : RecyclerView.OnScrollListener() {

    private var filterView: ConfideHomeFilterView? = null
    private var filterLine: View? = null
    private var adapter: ConfideHomeAdapter? = null

    /**
     * 从综合搜索页进入时页面没有搜索栏，筛选栏仍悬停在列表顶部
     */
    fun setFilterView(filterView: ConfideHomeFilterView, searchHead: RelativeLayout, filterLine: View, isFromComplex: Boolean) {
        // Only the filter view and its divider are kept.
        this.filterView = filterView
        this.filterLine = filterLine
    }

    fun setSectionAdapter(adapter: ConfideHomeAdapter) {
        this.adapter = adapter
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Does nothing until both setSectionAdapter and setFilterView have been called.
        val adapter = adapter ?: return
        val filterView = filterView ?: return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        // When nothing is visible, such as in an empty list, the position is negative.
        if (first < 0) return
        // Example: with a 120 px filter bar, a next row whose top is at 100 suspends the bar and
        // one at 150 does not. A next row that is not laid out counts as not reached.
        val suspend = when (adapter.getItemViewType(first)) {
            // 筛选卡片本身在顶部：下一行已顶到筛选栏的高度时开始悬停
            4 -> (manager.findViewByPosition(first + 1)?.top ?: Int.MAX_VALUE) <= filterView.height
            5, 9 -> true
            else -> false
        }
        // INVISIBLE keeps the bar's space in the page layout.
        filterView.visibility = if (suspend) View.VISIBLE else View.INVISIBLE
        filterLine?.visibility = filterView.visibility
    }
}
