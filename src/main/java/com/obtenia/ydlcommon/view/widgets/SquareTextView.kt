/*
 * A TextView that measures itself square. It first measures normally, then reduces the measured
 * width and height to one size with IntRanges.coerce. Finally it measures again with that size as
 * an exact spec for both dimensions.
 */
package com.obtenia.ydlcommon.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ranges.IntRanges

class SquareTextView : AppCompatTextView {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet)

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context!!, attributeSet, defStyleAttr)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = measuredHeight //得到当前的高度
        val width = measuredWidth
        val size: Int = IntRanges.coerce(width, height)
        // The second pass with EXACTLY specs makes the final measured width and height both equal
        // to size, and lays the text out for that square.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )


    }
}
