/*
 * Animator end hook for the hide animation started by onScrollUp. It sets image_scroll_top to GONE
 * and clears isBtnShow, so onScrollDown can show the button again.
 */
package com.welreno.consultant

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageButton

internal class ScrollUpHideListener(
    private val fragment: ExpertListFragment,
    private val scrollListener: ExpertListScrollListener
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.view!!.findViewById<ImageButton>(R.id.image_scroll_top).visibility = View.GONE
        scrollListener.isBtnShow = false
    }
}
