/*
 * Smooth scroller for RecyclerView that ends a vertical scroll with the target item aligned to the
 * top edge.
 */
package com.obtenia.ydlcommon.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class LinearToStartSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
