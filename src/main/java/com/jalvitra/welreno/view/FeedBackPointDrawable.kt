/*
 * Draws a round marker: a light gray disc filling the bounds plus a thin, darker outline along one
 * half of its edge, picked by isLeft. Both paints are built once from the constructor through
 * initArc and reused on every draw.
 */
package com.jalvitra.welreno.view

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.RxImageTool

class FeedBackPointDrawable(// 左边或者右边
        private val isLeft: Boolean) : Drawable() {

    private var paint: Paint? = null
    private var otherPaint: Paint? = null

    init {
        initArc()
    }

    private fun initArc() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 890, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 890, arrayOf(), Void.TYPE)
        } else {
            paint = Paint()
            paint!!.isAntiAlias = true
            paint!!.color = Color.parseColor("#F0F0F0")
            paint!!.style = Paint.Style.FILL

            otherPaint = Paint()
            otherPaint!!.isAntiAlias = true
            otherPaint!!.color = Color.parseColor("#E0E0E0")
            otherPaint!!.style = Paint.Style.STROKE
            otherPaint!!.strokeWidth = RxImageTool.dp2px(0.5f).toFloat()
        }
    }


    /**
     * The drawArc overload taking four floats needs API 21, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    override fun draw(canvas: Canvas?) {
        if (PatchProxy.isSupport(arrayOf(canvas), this, changeQuickRedirect, false, 891, arrayOf(Canvas::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(canvas), this, changeQuickRedirect, false, 891, arrayOf(Canvas::class.java), Void.TYPE)
        } else {
            // Centre and radius come from exactCenterX/Y, which equal half the size only when
            // bounds start at 0; for bounds 0..40 the disc sits at 20,20 with radius 20.
            canvas!!.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.exactCenterX(), paint)
            // Angles start at three o'clock and run clockwise, so -90 with a 180 sweep outlines
            // the right half when isLeft is true, and 90 with 180 outlines the left half
            // otherwise; the arc rectangle is inset by half a pixel on each side.
            if (isLeft) {
                canvas.drawArc(0.5f, 0.5f, bounds.exactCenterX() * 2 - 0.5f, bounds.exactCenterY() * 2 - 0.5f, -90f, 180f, false, otherPaint)
            } else {
                canvas.drawArc(0.5f, 0.5f, bounds.exactCenterX() * 2 - 0.5f, bounds.exactCenterY() * 2 - 0.5f, 90f, 180f, false, otherPaint)
            }
        }

    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @SuppressLint("WrongConstant")
    override fun getOpacity(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
