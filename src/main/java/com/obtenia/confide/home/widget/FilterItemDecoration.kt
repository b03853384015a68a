/*
 * Draws thin light-grey lines above and below each ConfideHomeFilterView child of a RecyclerView
 * and reserves 1 px under each of them; other children get no offset and no lines.
 */
package com.obtenia.confide.home.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FilterItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * The Paint is created once, on first use, and reused for every draw.
     */
    private val paint by lazy {
        Paint().apply {
            color = Color.parseColor("#EFEFF1")
            strokeWidth = 2f
        }
    }

    private val bounds = Rect()

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        (view as? ConfideHomeFilterView)?.apply {
            // Rect's set operator: this is set(0, 0, 0, 1), a 1 px bottom offset.
            outRect[0, 0, 0] = 1
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            parent.getChildAt(i).let {
                if (it is ConfideHomeFilterView) {
                    // The decorated bounds include the 1 px offset, so the bottom line falls in
                    // the reserved strip. The 2 px stroke is centered on each edge.
                    parent.getDecoratedBoundsWithMargins(it, bounds)
                    val left = bounds.left.toFloat()
                    c.drawLine(left, bounds.top.toFloat(), bounds.right.toFloat(), bounds.top.toFloat(), paint)
                    c.drawLine(left, bounds.bottom.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
                }
            }
        }
    }
}
