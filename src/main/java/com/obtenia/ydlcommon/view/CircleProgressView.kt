/*
 * Draws a 270-degree arc whose start angle an endless animator moves: each frame stores a new
 * angle and invalidates, and onDraw paints the arc from that angle. startProgress and stopProgress
 * start and cancel the animator, and detaching from the window cancels it too.
 */
package com.obtenia.ydlcommon.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A turning arc that shows that something is on its way (a follow being sent, a call being put
 * through): it turns from startProgress() until stopProgress().
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.parseColor("#6EC8F9")
    }
    private val arc = RectF()
    private var angle = 0f
    /**
     * Runs from 0 to 360 in 800 ms at even speed and repeats, so the arc makes one turn every 0.8
     * s.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
    }

    fun startProgress() {
        // The isStarted check stops a second call from restarting at 0, which would make the arc
        // jump back.
        if (!animator.isStarted) animator.start()
    }

    fun stopProgress() {
        animator.cancel()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        // Insetting by the stroke width keeps the stroke inside the view: at density 2 the stroke
        // is 4 px, so a 48 px view gets the oval 4..44.
        arc.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(arc, angle, 270f, false, paint)
    }
}
