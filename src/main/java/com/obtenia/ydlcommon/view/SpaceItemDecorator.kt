/*
 * Splits space among the columns so each item gets the same total side offset: space 12 and
 * spanCount 3 give left/right 0/8, 4/4 and 8/0.
 */
package com.obtenia.ydlcommon.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表的间距：每列之间 [space] 像素，第二行起顶部再留 [space]
 */
class SpaceItemDecorator(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item being removed can report -1; it gets no offsets.
        if (position < 0) return
        val column = position % spanCount
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) outRect.top = space
    }
}
