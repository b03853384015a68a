/*
 * A row of tags built in code: setTags empties the row and adds one 11 sp TextView per string with
 * 4 dp side padding, while addTags appends after what is there.
 */
package com.obtenia.ydlcommon.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 一行标签
 */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun clearTags() {
        removeAllViews()
    }

    fun addTags(tags: MutableList<String>) {
        val padding = (4 * resources.displayMetrics.density).toInt()
        for (tag in tags) {
            val text = TextView(context)
            text.text = tag
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            text.setPadding(padding, 0, padding, 0)
            addView(text)
        }
    }

    fun setTags(tags: List<String>) {
        clearTags()
        // The copy only meets addTags' MutableList type; the caller's list is left as it was.
        addTags(tags.toMutableList())
    }
}
