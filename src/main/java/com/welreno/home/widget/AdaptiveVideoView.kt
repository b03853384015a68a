/*
 * A VideoView that takes all the space its parent's measure specs allow and keeps a map from child
 * view id to the view found for it; getCachedView fills the map on the first successful lookup,
 * and clear forces fresh searches.
 */
package com.welreno.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView
import java.util.LinkedHashMap

class AdaptiveVideoView : VideoView {
    @JvmField
    var views: MutableMap<Int, View>

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        views = LinkedHashMap()
    }

    // Fills whatever space the parent offers instead of keeping the video's aspect ratio
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize with a suggested size of 0 yields the spec size for EXACTLY and AT_MOST,
        // and 0 for UNSPECIFIED.
        val width = View.getDefaultSize(0, widthMeasureSpec)
        val height = View.getDefaultSize(0, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    fun clear() {
        views.clear()
    }

    fun getCachedView(containerViewId: Int): View? {
        var view: View? = views[containerViewId]

        if (view == null) {
            val containerView = findViewById<View>(containerViewId)
            if (containerView != null) {
                view = containerView
                views[containerViewId] = containerView
            }
        }

        return view
    }
}
