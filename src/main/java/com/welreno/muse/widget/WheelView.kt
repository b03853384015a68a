package com.welreno.muse.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of text items (the time-off picker's hours and minutes); the selected item is its index.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setItems(items: List<String>) {
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        displayedValues = items.toTypedArray()
    }

    fun setInitPosition(position: Int) {
        setCurrentPosition(position)
    }

    fun setCurrentPosition(position: Int) {
        value = position.coerceIn(minValue, maxValue)
    }

    fun getSelectedItem(): Int = value

    /**
     * Called with the index the wheel stops at.
     */
    fun setListener(listener: (Int) -> Unit) {
        setOnValueChangedListener { _, _, index -> listener(index) }
    }
}
