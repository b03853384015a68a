/*
 * Tells the page to hide its floating parts on the first scroll that moves content up, and to show
 * them on the first scroll back. It can also jump the list to a stored row.
 */
package com.obtenia.confide.home.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import visibility.HomeVisibilityListener

/**
 * 倾诉列表的滚动：向上翻看时让页面隐藏悬浮部件、往回滚时再显示；并能把筛选卡片（第 mIndex 行）滚到列表顶部
 */
class ConfideHomeRecycleViewListener(private val visibilityListener: HomeVisibilityListener) :
    RecyclerView.OnScrollListener() {

    private var mIndex: Int = 0
    /**
     * Tracks the last signal sent, so each change of direction fires once and a dy of 0 fires
     * nothing.
     */
    private var shown = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && shown) {
            shown = false
            visibilityListener.onHide()
        } else if (dy < 0 && !shown) {
            shown = true
            visibilityListener.onShow()
        }
    }

    fun setFilterIndex(index: Int) {
        mIndex = index
    }

    /**
     * With mIndex never set, this scrolls to row 0; a layout manager that is not linear is
     * ignored.
     */
    fun moveToPosition(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(mIndex, 0)
    }
}
