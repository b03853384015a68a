/*
 * Extends WebView so callers can read the full size of the loaded content, which may be larger
 * than the view itself. The two public accessors expose the protected scroll-range measurements.
 */
package com.welreno.course.imageText

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 获取webView的内容的实际高度和实际宽度
 */
class MeasuredWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * 获得webView内容的实际高度
     */
    fun getMeasureContentHeight(): Int {
        // Uses the vertical scroll range, so content below the visible area counts.
        return computeVerticalScrollRange()
    }

    /**
     * 获取webView内容的实际宽度
     */
    val measureContentWidth: Int
        get() {
            // Uses the horizontal scroll range rather than the view's width.
            return computeHorizontalScrollRange()
        }

}
