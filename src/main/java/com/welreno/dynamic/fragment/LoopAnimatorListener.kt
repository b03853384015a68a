/*
 * Replays a Lottie animation each time it ends, starting later runs at one third of its max frame,
 * so the opening part plays only once.
 */
package com.welreno.dynamic.fragment

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class LoopAnimatorListener(private val lottie: LottieAnimationView) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // For example, a maxFrame of 100 gives 33.3, which toInt truncates to a min frame of 33.
        lottie.setMinFrame((lottie.maxFrame / 3).toInt())
        lottie.playAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
