/*
 * Draws nine outline circles in a 3x3 grid, inside a square the size of the view's shorter side.
 * Each circle's radius is a quarter of a cell: a 90 px view has 30 px cells and 7.5 px circles.
 */
package com.obtenia.ydlcommon.view.shoushi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 手势密码设置页顶部的九宫格缩略图
 */
class LockIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#C3C4CA")
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = minOf(width, height) / 3f
        for (i in 0 until 9) {
            canvas.drawCircle(cell * (i % 3 + 0.5f), cell * (i / 3 + 0.5f), cell / 4, paint)
        }
    }
}
