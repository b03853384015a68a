/*
 * Animates the home header's search bar between a wide and a narrow width, and cross-fades the
 * surrounding header views. The four animators live in the companion object and are shared by
 * every caller. Each is built lazily on its first start call, and its listeners capture the views
 * passed to that call; later calls reuse them until releaseAnimators() clears the references. The
 * width animators run a fraction of a full width, from 1 down to finalWidth/fullWidth or back, and
 * shrink and expand each cancel the other before starting. All four run once over 500 ms.
 */
package com.welreno.home.log

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.welreno.common.tools.DimenUtils
import com.welreno.common.tools.ScreenUtils
import com.welreno.home.category.CategoryContract
import com.obtenia.ydlcommon.utils.ColorUtils

class HomeSearchAnimator {
    companion object {
        // Animators are built once and then reused until releaseAnimators() is called
        private var shrinkAnimator: ValueAnimator? = null
        private var expandAnimator: ValueAnimator? = null
        private var fadeOutAnimator: ValueAnimator? = null
        private var fadeInAnimator: ValueAnimator? = null

        /**
         * Only the first call's context and views are used to build the animator; later calls just
         * restart it.
         */
        fun startShrinkToSearch(
                context: Context,
                topLayout: RelativeLayout,
                searchLayout: LinearLayout,
                imageView: ImageView,
                homeText: TextView?
        ) {
            // On Android, cancel() also fires onAnimationEnd, so RevealTextListener runs here and
            // restores the title. The label assignment below must come after the cancel to
            // override it.
            if (expandAnimator != null) {
                expandAnimator?.cancel()
            }

            homeText?.text = "搜索"

            buildShrinkAnimator(context, topLayout, searchLayout, imageView)
            shrinkAnimator?.start()
        }

        /**
         * Views and homeView are captured only when the animator is first built; later calls pass
         * them but they are not used.
         */
        fun startExpandToHome(
                context: Context,
                topLayout: RelativeLayout,
                searchLayout: LinearLayout,
                homeText: TextView,
                imageView: ImageView,
                homeView: CategoryContract.HomeViewCallback
        ) {
            // Cancelling stops ShrinkWidthListener from writing layout params in the same frames
            // as the expand; HideImageListener reacts only to start, so cancelling it changes no
            // visibility.
            if (shrinkAnimator != null) {
                shrinkAnimator?.cancel()
            }

            buildExpandAnimator(context, topLayout, searchLayout, homeText, imageView, homeView)
            expandAnimator?.start()
        }

        /**
         * The listener keeps the views from the first call, so passing different views later has
         * no effect until releaseAnimators() runs.
         */
        fun startFadeOut(
                llTopFunction: LinearLayout,
                searchBg: View,
                homeText: TextView,
                searchIcon: ImageView,
                imgAd: View
        ) {
            if (fadeOutAnimator == null) {
                fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                fadeOutAnimator?.duration = 500
                fadeOutAnimator?.startDelay = 0
                fadeOutAnimator?.repeatCount = 0
                fadeOutAnimator?.repeatMode = ValueAnimator.RESTART
                fadeOutAnimator?.addUpdateListener(
                        FadeOutListener(llTopFunction, searchBg, searchIcon, homeText, imgAd)
                )
            }

            fadeOutAnimator?.start()
        }

        fun startFadeIn(
                llTopFunction: LinearLayout,
                searchBg: View,
                homeText: TextView,
                searchIcon: ImageView,
                imgAd: View
        ) {
            if (fadeInAnimator == null) {
                fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                fadeInAnimator?.duration = 500
                fadeInAnimator?.startDelay = 0
                fadeInAnimator?.repeatCount = 0
                fadeInAnimator?.repeatMode = ValueAnimator.RESTART
                fadeInAnimator?.addUpdateListener(
                        FadeInListener(llTopFunction, searchIcon, homeText, imgAd, searchBg)
                )
            }

            fadeInAnimator?.start()
        }

        /**
         * Only the references are dropped. The next start call rebuilds each animator, binding the
         * views and screen width current at that time.
         */
        fun releaseAnimators() {
            shrinkAnimator?.let {
                shrinkAnimator = null
            }

            expandAnimator?.let {
                expandAnimator = null
            }

            fadeInAnimator?.let {
                fadeInAnimator = null
            }

            fadeOutAnimator?.let {
                fadeOutAnimator = null
            }
        }

        /**
         * Hides the image as soon as shrinking begins, so it is already gone while the bar
         * narrows.
         */
        private class HideImageListener(private val imageView: ImageView) : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                imageView.visibility = View.GONE
            }
        }

        /**
         * Runs when the expand ends or is cancelled; it replaces the bar text with
         * homeView.getTitle() and shows the icon again.
         */
        private class RevealTextListener(
                private val title: TextView,
                private val homeView: CategoryContract.HomeViewCallback,
                private val icon: ImageView
        ) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                title.text = homeView.getTitle()
                icon.visibility = View.VISIBLE
            }
        }

        /**
         * Each frame sets the width to fullWidth times the animated fraction. With fullWidth 861
         * px and finalWidth 315 px, the fraction runs from 1 to about 0.366, so the width goes
         * from 861 to 315.
         */
        private class ShrinkWidthListener(
                private val fullWidth: Float,
                private val height: Int,
                private val sideMargin: Int,
                private val topMargin: Int,
                private val bottomMargin: Int,
                private val searchLayout: LinearLayout,
                private val topLayout: RelativeLayout
        ) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                val percent = animator.animatedValue as Float
                val width = (fullWidth * percent).toInt()

                // A fresh LayoutParams is installed on every frame, so any RelativeLayout rules on
                // the previous params are not carried over; only size and margins are kept.
                val params = RelativeLayout.LayoutParams(width, height)
                params.setMargins(sideMargin, topMargin, sideMargin, bottomMargin)
                searchLayout.layoutParams = params

                topLayout.invalidate()
            }
        }

        /**
         * Uses the same width math as ShrinkWidthListener. It is attached to the expand animator,
         * whose fraction rises from finalWidth/fullWidth to 1.
         */
        private class ExpandWidthListener(
                private val fullWidth: Float,
                private val height: Int,
                private val sideMargin: Int,
                private val topMargin: Int,
                private val bottomMargin: Int,
                private val searchLayout: LinearLayout,
                private val topLayout: RelativeLayout
        ) : ValueAnimator.AnimatorUpdateListener {

            override fun onAnimationUpdate(animator: ValueAnimator) {
                val percent = animator.animatedValue as Float
                val width = (fullWidth * percent).toInt()

                val params = RelativeLayout.LayoutParams(width, height)
                params.setMargins(sideMargin, topMargin, sideMargin, bottomMargin)
                searchLayout.layoutParams = params

                topLayout.invalidate()
            }

        }

        /**
         * The fraction falls from 1 to 0 as the top function row fades out.
         */
        private class FadeOutListener(
                private val llTopFunction: LinearLayout,
                private val searchBg: View,
                private val searchIcon: ImageView,
                private val homeText: TextView,
                private val imgAd: View
        ) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                val percent = animator.animatedValue as Float

                llTopFunction.alpha = percent

                // Background alpha rises from 0.2 to 1.0; at fraction 0.5 it is 0.8 × 0.5 + 0.2 =
                // 0.6.
                searchBg.alpha = (0.8 * ( 1 - percent) + 0.2).toFloat()
                // The blend ratio 1 - percent rises from 0 to 1, moving the icon and text tints
                // from the first colour argument toward the second.
                searchIcon.setColorFilter(Color.parseColor(
                        ColorUtils.blendColor("#B8FFFFFF", "#FFB3B3B3", (1 - percent.toDouble()).toFloat())
                ))
                homeText.setTextColor(Color.parseColor(
                        ColorUtils.blendColor("#A4FFFFFF", "#FF999999", (1 - percent.toDouble()).toFloat())
                ))

                // With the ad showing, the text fades in from alpha 0 to 1. Otherwise it stays
                // fully opaque.
                if (imgAd.visibility == View.VISIBLE) {
                    homeText.alpha = 1 - percent
                } else {
                    homeText.alpha = 1f
                }
            }
        }

        /**
         * Mirrors FadeOutListener: the fraction rises from 0 to 1 and the colour blends run in the
         * opposite direction.
         */
        private class FadeInListener(
                private val llTopFunction: LinearLayout,
                private val searchIcon: ImageView,
                private val homeText: TextView,
                private val imgAd: View,
                private val searchBg: View
        ) : ValueAnimator.AnimatorUpdateListener {

            override fun onAnimationUpdate(animator: ValueAnimator) {
                val percent = animator.animatedValue as Float

                llTopFunction.alpha = percent
                searchIcon.setColorFilter(Color.parseColor(
                        ColorUtils.blendColor("#FFB3B3B3", "#B8FFFFFF", percent.toDouble().toFloat())
                ))
                homeText.setTextColor(Color.parseColor(
                        ColorUtils.blendColor("#FF999999", "#A4FFFFFF", percent.toDouble().toFloat())
                ))

                // With the ad showing, the background and text fade out fully. Otherwise the
                // background drops to alpha 0.2 (1 - 0.8 × 1) and the text stays opaque, matching
                // the fade-out's starting values.
                if (imgAd.visibility == View.VISIBLE) {
                    searchBg.alpha = 1 - percent
                    homeText.alpha = 1 - percent
                } else {
                    searchBg.alpha = (1 - 0.8 * percent.toDouble()).toFloat()
                    homeText.alpha = 1f
                }
            }

        }

        /**
         * Unlike the shrink builder this one is public, but it has the same early return, so it
         * does nothing once an expand animator exists.
         */
        fun buildExpandAnimator(
                context: Context,
                topLayout: RelativeLayout,
                searchLayout: LinearLayout,
                homeText: TextView,
                imageView: ImageView,
                homeView: CategoryContract.HomeViewCallback
        ) {

            if (expandAnimator != null) return

            // The screen width is read only at build time, so a later change in width is not seen
            // until the animator is rebuilt.
            val fullWidth = (ScreenUtils.getScreenWidth(context) - DimenUtils.dp2px(73.0F)).toFloat()
            val finalWidth = DimenUtils.dp2px(105.0F).toFloat()
            val height = DimenUtils.dp2px(34.0F)
            val sideMargin = DimenUtils.dp2px(15.0F)
            val topMargin = DimenUtils.dp2px(7.0F)
            val bottomMargin = DimenUtils.dp2px(5.0F)

            // Starting at finalWidth/fullWidth makes the expansion begin at the same narrow width
            // the shrink ends on.
            expandAnimator = ValueAnimator.ofFloat(finalWidth / fullWidth, 1.0f)
            expandAnimator?.duration = 500
            expandAnimator?.startDelay = 0
            expandAnimator?.repeatCount = 0
            expandAnimator?.repeatMode = ValueAnimator.RESTART
            expandAnimator?.addUpdateListener(
                    ExpandWidthListener(fullWidth, height, sideMargin, topMargin, bottomMargin, searchLayout, topLayout)
            )
            // This end listener restores the title and icon after the bar reaches full width.
            expandAnimator?.addListener(
                    RevealTextListener(homeText, homeView, imageView)
            )
        }

        /**
         * Built with the same dimensions as the expand animator, so both animators move between
         * the same two widths.
         */
        private fun buildShrinkAnimator(
                context: Context,
                topLayout: RelativeLayout,
                searchLayout: LinearLayout,
                imageView: ImageView
        ) {
            if (shrinkAnimator != null) return

            val fullWidth = (ScreenUtils.getScreenWidth(context) - DimenUtils.dp2px(73.0F)).toFloat()
            val finalWidth = DimenUtils.dp2px(105.0F).toFloat()
            val height = DimenUtils.dp2px(34.0F)
            val sideMargin = DimenUtils.dp2px(15.0F)
            val topMargin = DimenUtils.dp2px(7.0F)
            val bottomMargin = DimenUtils.dp2px(5.0F)

            shrinkAnimator = ValueAnimator.ofFloat(1.0f, finalWidth / fullWidth)
            shrinkAnimator?.duration = 500
            shrinkAnimator?.startDelay = 0
            shrinkAnimator?.repeatCount = 0
            shrinkAnimator?.repeatMode = ValueAnimator.RESTART
            shrinkAnimator?.addUpdateListener(
                    ShrinkWidthListener(fullWidth, height, sideMargin, topMargin, bottomMargin, searchLayout, topLayout)
            )

            // Paired with the width animation so the image is hidden when the bar starts to
            // narrow.
            shrinkAnimator?.addListener(
                    HideImageListener(imageView)
            )
        }
    }
}
