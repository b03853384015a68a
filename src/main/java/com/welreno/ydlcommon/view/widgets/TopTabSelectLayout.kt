/*
 * Builds two stacked rows in code: a 44dp row of equally weighted tab texts, and a 2dp row of
 * lines of the same widths beneath it. setButtonTitle has to be called first; it rebuilds both
 * rows and reapplies the remembered selection. Clicks and setSelectIndex recolour the texts and
 * show only the matching line.
 */
package com.welreno.ydlcommon.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of tab buttons with a line under the selected one; a click reports the tab's index.
 */
class TopTabSelectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tabs = LinearLayout(context)
    private val lines = LinearLayout(context)
    private var listener: OnSelectTabClickListener? = null
    /**
     * This index is kept across setButtonTitle calls, so new titles keep the old index; an index
     * past the new count leaves every text unselected and every line hidden.
     */
    private var selected = 0

    init {
        orientation = VERTICAL
        addView(tabs, LayoutParams(LayoutParams.MATCH_PARENT, (44 * resources.displayMetrics.density).toInt()))
        addView(lines, LayoutParams(LayoutParams.MATCH_PARENT, (2 * resources.displayMetrics.density).toInt()))
    }

    fun setButtonTitle(vararg titles: String) {
        tabs.removeAllViews()
        lines.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            // The tab is selected before the listener hears of it, so the listener already sees
            // the new state.
            tab.setOnClickListener {
                setSelectIndex(index)
                listener?.selectTabClickListener(index)
            }
            tabs.addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            val line = View(context)
            line.setBackgroundColor(SELECTED)
            // Every line gets the selected colour; only its visibility marks the selected tab.
            lines.addView(line, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        setSelectIndex(selected)
    }

    fun setSelectIndex(index: Int) {
        selected = index
        // Each tab's line is read at the same index, which relies on setButtonTitle having built
        // both rows together.
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).setTextColor(if (i == index) SELECTED else NORMAL)
            // INVISIBLE rather than GONE keeps each line's slot, so the shown line stays under its
            // own tab.
            lines.getChildAt(i).visibility = if (i == index) View.VISIBLE else View.INVISIBLE
        }
    }

    /** Shows or hides the line under the selected tab (View.VISIBLE, View.GONE). */
    fun setLineViewVisible(visibility: Int) {
        // GONE also drops the row's 2dp height.
        lines.visibility = visibility
    }

    fun setOnSelectTabClickListener(listener: OnSelectTabClickListener) {
        this.listener = listener
    }

    interface OnSelectTabClickListener {
        fun selectTabClickListener(index: Int)

        fun onReturnClickListener()
    }

    private companion object {
        val SELECTED = Color.parseColor("#49D281")
        val NORMAL = Color.parseColor("#666666")
    }
}
