/*
 * Runs LinearLayoutManager's layout but catches an IndexOutOfBoundsException thrown from it and
 * prints the stack trace, so that layout pass ends without the exception reaching the caller.
 */
package com.obtenia.ydlcommon.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表数据在布局过程中被替换时，RecyclerView 会抛出 IndexOutOfBoundsException（Inconsistency detected）；
 * 这里吞掉这一次布局的异常，下一次刷新时按新数据重新布局
 */
class WrapContentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
