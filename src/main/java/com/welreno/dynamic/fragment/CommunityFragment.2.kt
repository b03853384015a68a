package com.welreno.dynamic.fragment

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.welreno.dynamic.R
import com.welreno.im.api.service.IImService
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.obtenia.ydlcommon.view.like.LikeTouchHandler
import com.obtenia.ydlcommon.view.like.PopupDialog
import com.obtenia.ydlcommon.modular.ServiceLocator
import viewutil.ViewUtils
import toast.ErrorToast
import dialog.BindPhoneDialog

/**
 * Unknown tags get 0, meaning no drawable; callers must treat 0 as "no background".
 */
@DrawableRes
fun getTagBackgroundRes(tag: String): Int {
    when (tag) {
        "咨询师"  -> return R.drawable.bg_corner_3_98bcf7
        "倾诉师"  -> return R.drawable.bg_corner_3_ada4f0
        "公益解答师"  -> return R.drawable.bg_corner_3_f7a998
    }
    return 0
}


fun startExpertChat(ctx: Context, s: String?) {
    val service = ServiceLocator.get(IUserService::class.java)
    if (!service.checkLogin(ctx, true)) return
    // The login check runs first, and startP2PSession and the bind dialog both need an Activity
    // context.
    if (s.isNullOrEmpty() || ctx !is Activity) {
        ErrorToast.show("请联系客服,专家参数错误！")
        return
    }
    if (service.isBindPhone()) {
        // This shadows the user service only inside this branch; the dialog's bind button below
        // still uses the user service.
        val service = ServiceLocator.get(IImService::class.java)
        service.startP2PSession(ctx, s)
    } else {
        BindPhoneDialog(ctx)
            .message("为了及时接收消息通知,请立即绑定手机")
            .negativeButton("忍痛放弃") { _ ->

            }
            .positiveButton("果断绑定") { _ ->
                service.wxBindToInputhonePage(ctx)
            }
            .cancelable(false)
            .show()
    }
}



fun playLoopAnimation(lottie: LottieAnimationView) {
    if (!lottie.isAnimating) {
        ViewUtils.hardwareLayer(lottie)
        // Clearing listeners first keeps repeated calls from stacking duplicate listeners.
        lottie.removeAllAnimatorListeners()
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                ViewUtils.clearHardwareLayer(lottie)
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        // Playback skips the first third of frames: a maxFrame of 90 gives minFrame 30.
        lottie.minFrame = (lottie.maxFrame / 3).toInt()
        lottie.playAnimation()
    }
}


@SuppressLint("ClickableViewAccessibility")
fun bindLikeAnimation(view: View?, articleRl: ArticleRl, likeBlock: () -> Boolean) {
    val likeHandler = LikeTouchHandler()
    likeHandler.setCallback { x: Float, y: Float ->
        ViewUtils.hardwareLayer(articleRl)
        articleRl.addThumbUp(x, y, articleRl)
    }

    // Returning false when logged out leaves the touch unconsumed, so it passes on.
    view?.setOnTouchListener { _, event ->
        if (!ServiceLocator.get(IUserService::class.java).isLogin()) {
            false
        } else likeHandler.handleTouch(event, likeBlock)
    }
}



@SuppressLint("ClickableViewAccessibility")
fun bindWarmAnimation(
    view: View?,
    lottie: LottieAnimationView,
    warmBlock: () -> Boolean
) {
    val warm = PopupDialog()
    warm.setCallback { action: Int ->
        // 1 starts the looping animation, 2 stops it
        when (action) {
            1 -> {
                if (!lottie.isAnimating) {
                    ViewUtils.hardwareLayer(lottie)
                    lottie.removeAllAnimatorListeners()
                    // This listener restarts the animation at each end, so it keeps looping until
                    // action 2 cancels it.
                    lottie.addAnimatorListener(LoopAnimatorListener(lottie))
                    lottie.minFrame = (lottie.maxFrame / 3).toInt()
                    lottie.playAnimation()
                }
            }

            2 -> {
                if (lottie.isAnimating) {
                    ViewUtils.clearHardwareLayer(lottie)
                    lottie.cancelAnimation()
                }
            }
        }
    }

    view?.setOnTouchListener { _, event ->
        if (!ServiceLocator.get(IUserService::class.java).isLogin()) {
            false
        } else warm.handleTouch(event, warmBlock)
    }
}
