/*
 * Counts pages and calls onLoadMore once the last visible row comes within five rows of the end.
 * After a request, loading stays true until the item count grows, so each page is asked for only
 * once. A shrinking count restarts paging. Every scroll also reports its direction, or that the
 * list reached the top.
 */
package com.obtenia.ydlcommon.view.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表快滚到底（剩下不到 visibleThreshold 项）时请求下一页；也告诉子类列表是在往下、往上滚，还是回到了顶部
 */
abstract class EndlessRecyclerViewScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private val visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)

    open fun onScrollDown() {}

    open fun onScrollUp() {}

    open fun onScrollTop() {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // A smaller count means the list was cleared or replaced, so paging starts again from page
        // 0. An empty list waits for data before asking.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: with 20 items and row 16 the last visible, 16 + 5 > 20, so page 1 is requested.
        if (!loading && lastVisible + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, recyclerView)
            loading = true
        }
        when {
            // The top check comes first, so an upward scroll that shows row 0 calls onScrollTop
            // and not onScrollUp.
            layoutManager.findFirstVisibleItemPosition() == 0 && dy < 0 -> onScrollTop()
            dy > 0 -> onScrollDown()
            dy < 0 -> onScrollUp()
        }
    }

    /**
     * 列表重新加载时调用，下一次滚到底从第一页之后算起
     */
    fun resetState() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }
}
