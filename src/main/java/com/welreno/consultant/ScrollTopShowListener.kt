/*
 * Animator end hook for the show animation. It makes image_scroll_top VISIBLE and sets isBtnShow,
 * after which onScrollDown skips and onScrollUp can hide the button.
 */
package com.welreno.consultant

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageButton

internal class ScrollTopShowListener(
    private val fragment: ExpertListFragment,
    private val scrollListener: ExpertListScrollListener
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.view!!.findViewById<ImageButton>(R.id.image_scroll_top).visibility = View.VISIBLE
        scrollListener.isBtnShow = true
    }
}
