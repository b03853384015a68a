/*
 * Animator listener that hides its view by setting it INVISIBLE when the animation ends; start,
 * cancel and repeat events do nothing.
 */
package com.welreno.dynamic.ai.chat

import android.animation.Animator
import android.view.View
import ext.invisible

class HideViewListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.invisible()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
