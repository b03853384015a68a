/*
 * Scroll listener that lines up a stored adapter position with the top of a RecyclerView that uses
 * a LinearLayoutManager. setFilterIndex stores the target. moveToPosition nudges the list by one
 * pixel and then scrolls by the target child's top minus its height. onScrolled, once the move
 * flag is set, scrolls the target child's top to zero and clears the flag.
 */
package com.welreno.phonecall.home.listener

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

class ConfideHomeRecycleViewListener :RecyclerView.OnScrollListener() {
    private var mIndex: Int = 0
    private var move = false


    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if(move&& recyclerView!=null){
            move = false
            val mIndex = mIndex
            val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
            // Converts the adapter position to a child index: mIndex 7 with first visible 5 gives
            // child 2.
            val n = mIndex - layoutManager.findFirstVisibleItemPosition()
            if (0 <= n && n < recyclerView.getChildCount()) {
                val top = recyclerView.getChildAt(n).getTop()
                recyclerView.scrollBy(0, top)
            }
        }
    }
    fun setFilterIndex(index:Int){
        this.mIndex = index
    }

    fun moveToPosition(mRecyclerView: RecyclerView) {
        mRecyclerView.scrollBy(0,1)
        val layoutManager = mRecyclerView.getLayoutManager() as LinearLayoutManager
        val n = mIndex - layoutManager.findFirstVisibleItemPosition()
        // Gives up when the target is off screen, since getChildAt only covers laid-out children.
        if (n < 0 || n >= mRecyclerView.getChildCount()) return
        var top = mRecyclerView.getChildAt(n).top
        // A top of 0, or 1 after the one-pixel nudge, counts as already aligned.
        if(top != 0 && top != 1) {
            top -= mRecyclerView.getChildAt(n).getHeight()
            mRecyclerView.scrollBy(0, top)
        }
    }

}
