/*
 * Adds load-more to a RecyclerView whose layout manager is already set. The constructor tells the
 * YDLAdapterWrapper whether the layout is a grid or a list, then registers this helper as its
 * footer callback and as a scroll listener. onScrolled records the last fully visible position.
 * When scrolling stops at the end, a load starts, the wrapper's load state becomes 2 and onLoad
 * runs. Further loads wait until setLoadMoreFinish clears mLoading.
 */
package com.welreno.ydlcommon.view.swapelayout

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * Description: RecyclerView滑动事件监听
 */
class YDLSwipeToLoadHelper(
    recyclerView: RecyclerView,
    private val mAdapterWrapper: YDLAdapterWrapper
) : RecyclerView.OnScrollListener(), YDLAdapterWrapper.FooterCallBack {

    /**
     * Read once in init. If the recycler view has no layout manager yet, the !! throws.
     */
    private val mLayoutManager: RecyclerView.LayoutManager

    private var mIsSwipeToLoadEnabled = false
    /**
     * True while a load runs or after setNoMoreData, and blocks any new load.
     */
    private var mLoading: Boolean = false

    /**
     * Compared with itemCount - 1 to tell when the list has reached its end.
     */
    private var lastCompletePosition: Int = 0
    private var mListener: LoadMoreListener? = null
    private var mRecyclerView: RecyclerView? = null

    init {
        this.mLayoutManager = recyclerView.layoutManager!!
        this.mIsSwipeToLoadEnabled = true

        // GridLayoutManager is a subclass of LinearLayoutManager, so the grid check has to run
        // first.
        if (mLayoutManager is GridLayoutManager) {
            mAdapterWrapper.setAdapterType(YDLAdapterWrapper.getADAPTER_TYPE_GRID())
            mAdapterWrapper.setSpanCount(mLayoutManager.spanCount)
        } else if (mLayoutManager is LinearLayoutManager) {
            mAdapterWrapper.setAdapterType(YDLAdapterWrapper.getADAPTER_TYPE_LINEAR())
        }
        mAdapterWrapper.setFooterCallBack(this)
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (mIsSwipeToLoadEnabled && newState == RecyclerView.SCROLL_STATE_IDLE && !mLoading) {

            // GridLayoutManager的item位置
            if (mLayoutManager is GridLayoutManager) {
                // Makes the last position span the whole row. With 3 spans and 10 items, position
                // 9 takes 3 columns and every other position takes 1.
                mLayoutManager.spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (mIsSwipeToLoadEnabled) {
                                    if (position == mLayoutManager.itemCount - 1) mLayoutManager.spanCount else 1
                                } else {
                                    // 正常情况
                                    1
                                }
                            }
                        }
            }

            // Also true for a grid. With 20 items, a load starts only once position 19 is fully
            // visible, and an empty list never starts one.
            if (mLayoutManager is LinearLayoutManager && mLayoutManager.childCount > 0 && lastCompletePosition >= mLayoutManager.itemCount - 1) {
                // 通知动画开始执行
                mLoading = true
                mAdapterWrapper.setLoadItemState(2)
                //通知加载跟多事件
                if (mListener != null) {
                    mListener!!.onLoad()
                }
            }
        }

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 查找最后一条完全显示的item的位置

        if (mLayoutManager is LinearLayoutManager) {
            lastCompletePosition =
                mLayoutManager.findLastCompletelyVisibleItemPosition()
        }
    }

    /**
     * Acts only on a change, so repeated calls leave the wrapper alone.
     */
    fun setSwipeToLoadEnabled(isSwipeToLoadEnabled: Boolean) {
        if (mIsSwipeToLoadEnabled != isSwipeToLoadEnabled) {
            this.mIsSwipeToLoadEnabled = isSwipeToLoadEnabled
            mAdapterWrapper.setLoadItemVisibility(isSwipeToLoadEnabled)
        }
    }

    /**
     * 结束加载更多
     */
    fun setLoadMoreFinish() {
        mLoading = false
        mAdapterWrapper.setLoadItemState(1)
    }

    /**
     * 到全部加载完数据之后，不再往上拖动刷新。
     */
    fun setNoMoreData() {
        // Keeps mLoading true, so no load starts until setLoadMoreFinish runs.
        mLoading = true
        mAdapterWrapper.setLoadItemState(3)
    }

    override fun click() {

    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreListener) {
        mListener = loadMoreListener
    }

    /**
     * 定义加载回调接口
     */
    interface LoadMoreListener {
        fun onLoad()
    }
}
