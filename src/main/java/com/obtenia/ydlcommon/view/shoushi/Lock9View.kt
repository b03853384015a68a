/*
 * Draws a 3x3 pattern lock in a square the size of the view's shorter side, with dots numbered 0
 * to 8 row by row. Each touch-down starts a new path. Every dot the finger reaches near its centre
 * is added once, joined to the previous one by a line and drawn in the hit paint. On lift, the
 * path becomes a digit string for onFinish, unless no dot was hit, and the grid is cleared.
 */
package com.obtenia.ydlcommon.view.shoushi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 九宫格手势密码：手指依次划过的点（0-8）连成密码，抬起时回调 onFinish
 */
class Lock9View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var onFinish: ((password: String) -> Unit)? = null

    private val path = ArrayList<Int>()
    private val nodePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#C3C4CA") }
    private val hitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1DA1F2") }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1DA1F2")
        strokeWidth = 8f
    }

    /**
     * Each cell is a third of the shorter side, measured from the top-left corner; a 300x450 view
     * has 100 px cells.
     */
    private fun cell() = minOf(width, height) / 3f
    /**
     * Dot 5 sits in column 2, row 1, so with 100 px cells its centre is (250, 150).
     */
    private fun cx(i: Int) = cell() * (i % 3 + 0.5f)
    private fun cy(i: Int) = cell() * (i / 3 + 0.5f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = cell() / 6
        for (i in 1 until path.size) {
            canvas.drawLine(cx(path[i - 1]), cy(path[i - 1]), cx(path[i]), cy(path[i]), linePaint)
        }
        for (i in 0 until 9) canvas.drawCircle(cx(i), cy(i), r, if (i in path) hitPaint else nodePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path.clear()
                hit(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> hit(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                val password = path.joinToString("")
                path.clear()
                invalidate()
                if (password.isNotEmpty()) onFinish?.invoke(password)
            }
        }
        // Returning true for every action keeps the move and up events of the gesture coming to
        // this view.
        return true
    }

    private fun hit(x: Float, y: Float) {
        val c = cell()
        if (c <= 0f) return
        val col = (x / c).toInt()
        val row = (y / c).toInt()
        // A point just left of the view, say x = -10 with 100 px cells, truncates to column 0. The
        // radius check below then rejects it.
        if (col !in 0..2 || row !in 0..2) return
        val i = row * 3 + col
        // 只在点的中心区域内才算划中
        if (Math.hypot((x - cx(i)).toDouble(), (y - cy(i)).toDouble()) > c / 3) return
        // A dot crossed on the way between two hit dots is added only if the finger passes near
        // its own centre.
        if (i !in path) {
            path.add(i)
            invalidate()
        }
    }
}
