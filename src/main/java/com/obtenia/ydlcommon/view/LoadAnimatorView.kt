/*
 * Four dots that appear one by one as a loading animation. A repeating one-second linear animator
 * splits each cycle into quarters and sets currentStep from 1 to 4. onDraw paints that many dots
 * from left to right. Nothing moves until startAnimation is called. The animator cancels itself on
 * an update while the view is not visible, and it is also cancelled on detach.
 */
package com.obtenia.ydlcommon.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.obtenia.ydlcommon.R
import ext.dp2px

/**
 * 入场Loading 动画
 */
class LoadAnimatorView: View {
    /**
     * The number of dots to draw. It starts at 0, so nothing is drawn before the first animation
     * frame.
     */
    private var currentStep: Int = 0
    //圆点间隔
    private val dotSpacing = 4.dp2px().toFloat()
    //圆点半径
    private val dotRadius = 3.dp2px().toFloat()
    private val paint = Paint().apply { isAntiAlias = true }
    private val animator = ValueAnimator.ofInt(0).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        addUpdateListener {
            // Cancelling leaves currentStep at its last value, so the last frame stays on screen.
            // Because cancel clears isStarted, a later startAnimation can run it again.
            if(visibility != View.VISIBLE){
                cancel()
                return@addUpdateListener
            }
            when{
                // For example, a fraction of 0.6 gives step 3, or three dots. Exactly 0.25 still
                // counts as step 1, since each test is strictly greater than.
                it.animatedFraction > 0.75 -> {
                    currentStep = 4
                    invalidate()
                }
                it.animatedFraction > 0.5 -> {
                    currentStep = 3
                    invalidate()
                }
                it.animatedFraction > 0.25 -> {
                    currentStep = 2
                    invalidate()
                }
                it.animatedFraction >= 0 -> {
                    currentStep = 1
                    invalidate()
                }
            }
        }
    }
    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet){

    }

    fun startAnimation(){
        // Skips the call when the animator is already running, so the cycle does not restart
        // midway.
        if(!animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if(widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST){
            // If either dimension is AT_MOST, the size is fixed at three gaps plus four diameters
            // wide and one diameter high. With dp2px of 4 and 3, that is 12 + 24 = 36 dp wide and
            // 6 dp high.
            setMeasuredDimension(MeasureSpec.makeMeasureSpec((dotSpacing * 3 + dotRadius * 8).toInt(),MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(((dotRadius * 2).toInt()),MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if(currentStep >= 1) for(i in 1 .. currentStep) {
            when(i){
                // Each dot index has its own color resource, read again on every draw.
                1 -> paint.color = resources.getColor(R.color.color_d79c3d,null)
                2 -> paint.color = resources.getColor(R.color.color_f3b95c,null)
                3 -> paint.color = resources.getColor(R.color.color_ffd591,null)
                else -> paint.color = resources.getColor(R.color.color_ffe7bf,null)
            }
            // The center x is (2r + spacing) × (i − 1) + r, so the dots touch their neighbors only
            // through the spacing, and every center sits at y = r.
            canvas.drawCircle((dotRadius * 2 + dotSpacing) * (i - 1) + dotRadius,dotRadius,dotRadius,paint)
        }
    }

}
