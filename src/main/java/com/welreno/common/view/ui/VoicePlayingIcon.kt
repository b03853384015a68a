/*
 * Draws four equal-width bars whose heights follow a sine wave while a looping animator runs, and
 * one fixed low height otherwise. The animator moves phase from 0 to 2π every 900 ms and
 * invalidates the view on each frame. onDraw reads phase and whether the animator is running.
 * Detaching from the window cancels the animator.
 */
package com.welreno.common.view.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The "now playing" mark: four bars that rise and fall while playing and stand still otherwise.
 */
class VoicePlayingIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xff2fb0ff.toInt() }
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, (2 * Math.PI).toFloat()).apply {
        duration = 900
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    fun start() {
        // The isStarted guard keeps a repeated start call from restarting the cycle from phase 0.
        if (!animator.isStarted) animator.start()
    }

    /** Stops the bars where they are. */
    fun stop() {
        animator.cancel()
    }

    /** Stops the bars and lays them low. */
    fun end() {
        animator.cancel()
        phase = 0f
        invalidate()
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bars = 4
        // Four bars and three gaps share the width as seven equal slots: a 70 px view gives 10 px
        // bars at x 0, 20, 40 and 60.
        val gap = width / (bars * 2f - 1)
        for (i in 0 until bars) {
            // The sine is shifted into 0..1, and each bar is offset by 1.3 rad so the bars move
            // out of step. Whenever the animator is not running, every bar is drawn at level 0.2.
            val level = if (animator.isRunning) (Math.sin((phase + i * 1.3f).toDouble()).toFloat() + 1f) / 2f else 0.2f
            // Heights span 20% to 100% of the view, drawn up from the bottom: level 0.2 gives 0.2
            // + 0.16 = 0.36 of the height.
            val top = height * (1f - (0.2f + 0.8f * level))
            val left = i * gap * 2
            canvas.drawRect(left, top, left + gap, height.toFloat(), paint)
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
