/*
 * Restarts a Lottie animation each time it ends, first resetting its min frame to one third of
 * maxFrame, so playback repeats from that frame onward. Cancel, start and repeat events do nothing
 * here.
 */
package com.welreno.home.ui.view

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

internal class LottieLoopListener(private val lottie: LottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        lottie.setMinFrame((lottie.maxFrame / 3f).toInt())
        lottie.playAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
