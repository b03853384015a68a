/*
 * Connects touches on a view to a PopupDialog, and starts or stops a looping Lottie animation from
 * the codes the dialog's callback receives. The touch listener passes events to the dialog only
 * for a logged-in user. The callback then shows and loops the animation, or hides and cancels it.
 */
package com.welreno.home.ui.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.obtenia.ydlcommon.view.like.PopupDialog
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.ydlcommon.utils.ViewUtils

@SuppressLint("ClickableViewAccessibility")
/**
 * @param view 接收触摸事件的视图，为 null 时不设置触摸监听
 * */
fun setWarmAnimation(view: View?, lottie: LottieAnimationView, warmBlock: () -> Boolean) {
    val warm = PopupDialog()
    fun playAnim() {
        if (!lottie.isAnimating) {
            ViewUtils.visible(lottie)
            lottie.removeAllAnimatorListeners()
            lottie.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    ViewUtils.gone(lottie)
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
            lottie.setMinFrame((lottie.maxFrame/3f).toInt())

            lottie.playAnimation()
        }
    }

    // 1：开始循环播放，2：停止播放
    warm.setCallback {
        when (it) {
            1 -> {
                if (!lottie.isAnimating) {
                    ViewUtils.visible(lottie)
                    // Old listeners are cleared first so only one LottieLoopListener stays
                    // attached, and repeated starts do not stack restart handlers.
                    lottie.removeAllAnimatorListeners()
                    lottie.addAnimatorListener(LottieLoopListener(lottie))
                    // Playback starts a third of the way in. With a maxFrame of 100, 100/3f is
                    // 33.33, which truncates to a min frame of 33.
                    lottie.setMinFrame((lottie.maxFrame/3f).toInt())
                    lottie.playAnimation()
                }
            }
            2 -> {
                // Only a running animation is hidden and cancelled, so a stop code while idle
                // changes nothing.
                if (lottie.isAnimating) {
                    ViewUtils.gone(lottie)
                    lottie.cancelAnimation()
                }
            }
            else -> {
            }
        }
    }

    fun handleTouchListener(): View.OnTouchListener {
        return View.OnTouchListener { v, event ->
            if (!ServiceLocator.getService(IUserService::class.java).isLogin()){
                false
            }else{
                warm.handleTouch(event, warmBlock)
            }
        }
    }

    view?.setOnTouchListener(handleTouchListener())
}
