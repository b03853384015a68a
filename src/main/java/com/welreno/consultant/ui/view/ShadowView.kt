/*
 * Draws a card shape with a drop shadow behind the children of a FrameLayout. The constructor
 * reads the styled attributes, sets padding equal to the shadow blur radius, and switches to a
 * software layer. Each dispatchDraw paints either a rounded rectangle or a circle with a shadow
 * layer, resets the paint, and then lets the children draw on top.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.welreno.consultant.R

/**
 * 阴影视图
 */
class ShadowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var shadowShape: Int = 0
    var shadowRound: Int = 0
    var shadowColor: Int = 0
    var cardColor: Int = 0
    var shadowRadius: Int = 0
    var offsetY: Int = 0
    var offsetX: Int = 0
    var topHeight: Int = 0
    var leftHeight: Int = 0
    var rightHeight: Int = 0
    var bottomHeight: Int = 0

    init {
        applyAttributes(context, attrs)
        // Shadow layers on shapes other than text only render in software on older Android
        // versions, so the view is forced onto a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Each attribute left unset falls back to a companion default, and dp defaults are converted
     * to pixels. The final padding keeps children out of the blur area, so calling this again also
     * replaces any padding set in between.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowView)
        shadowShape = typedArray.getInteger(R.styleable.ShadowView_shadowShape, DEFAULT_SHAPE)
        shadowRound = typedArray.getDimensionPixelSize(R.styleable.ShadowView_shadowRound, DEFAULT_ROUND)
        // The default colours are resource ids, not colour values, so ContextCompat resolves them
        // first.
        shadowColor = typedArray.getColor(R.styleable.ShadowView_shadowColor, ContextCompat.getColor(context, DEFAULT_SHADOW_COLOR))
        cardColor = typedArray.getColor(R.styleable.ShadowView_shadowCardColor, ContextCompat.getColor(context, DEFAULT_CARD_COLOR))
        // For example, the default 40dp at density 2.0 becomes (40 × 2.0 + 0.5).toInt() = 80 px.
        topHeight = typedArray.getDimensionPixelSize(R.styleable.ShadowView_shadowTopHeight, dipToPx(context, DEFAULT_TOP_HEIGHT.toFloat()))
        rightHeight = typedArray.getDimensionPixelSize(R.styleable.ShadowView_shadowRightHeight, dipToPx(context, DEFAULT_RIGHT_HEIGHT.toFloat()))
        leftHeight = typedArray.getDimensionPixelSize(R.styleable.ShadowView_shadowLeftHeight, dipToPx(context, DEFAULT_LEFT_HEIGHT.toFloat()))
        bottomHeight = typedArray.getDimensionPixelSize(R.styleable.ShadowView_shadowBottomHeight, dipToPx(context, DEFAULT_BOTTOM_HEIGHT.toFloat()))
        offsetX = typedArray.getDimensionPixelSize(R.styleable.ShadowView_shadowOffsetX, dipToPx(context, DEFAULT_OFFSET_X.toFloat()))
        offsetY = typedArray.getDimensionPixelSize(R.styleable.ShadowView_shadowOffsetY, dipToPx(context, DEFAULT_OFFSET_Y.toFloat()))
        shadowRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowView_shadowRadius, dipToPx(context, DEFAULT_RADIUS.toFloat()))
        typedArray.recycle()
        setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val paint = Paint()
        paint.color = cardColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // Each card edge is inset from the view bounds by its side's height: with width 300 and
        // rightHeight 80, right becomes 220.
        val left = leftHeight.toFloat()
        val top = topHeight.toFloat()
        val right = (width - rightHeight).toFloat()
        val bottom = (height - bottomHeight).toFloat()
        paint.setShadowLayer(shadowRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
        // A shape of 0 draws a rounded rectangle with corner radius shadowRound, so the default 0
        // gives square corners. Any other value draws a circle.
        if (shadowShape == DEFAULT_SHAPE) {
            val rect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            canvas.drawRoundRect(rect, shadowRound.toFloat(), shadowRound.toFloat(), paint)
        } else {
            // The circle uses the measured height for both centre coordinates and ignores the side
            // insets. With height 200 and shadowRadius 80, the radius is 100 − 80 = 20.
            val cX = measuredHeight.toFloat()
            val radius = cX / 2.toFloat() - shadowRadius
            canvas.drawCircle(measuredHeight / 2.toFloat(), measuredHeight / 2.toFloat(), radius, paint)
        }

        /** 重置画笔 */
        paint.configurePaint()
        // Children are drawn after the card, so they appear above it and its shadow.
        super.dispatchDraw(canvas)
        canvas.save()
    }

    /** 重构 画笔 配置 */
    @JvmOverloads
    fun Paint.configurePaint(color: String? = null, @ColorInt colorInt: Int? = null) {
        reset()                       // 1. 重置状态
        // colorInt takes precedence over the colour string, and if both are null the paint becomes
        // white.
        val resolvedColor = colorInt ?: Color.parseColor(color ?: "#FFFFFF")  // 2. 解析颜色
        setColor(resolvedColor)       // 3. 应用颜色
        isAntiAlias = true            // 4. 启用抗锯齿

        style = Paint.Style.FILL      // 5. 应用样式
        strokeWidth = 0f
    }


    /**
     * This only delegates to the parent; the card is drawn in dispatchDraw, which runs for a
     * ViewGroup even when onDraw is skipped.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    companion object {
        /**
         * This value selects the rounded rectangle and is also the fallback when no shape
         * attribute is set.
         */
        const val DEFAULT_SHAPE: Int = 0

        const val DEFAULT_ROUND: Int = 0

        const val DEFAULT_TOP_HEIGHT: Int = 40

        const val DEFAULT_RIGHT_HEIGHT: Int = 40

        const val DEFAULT_LEFT_HEIGHT: Int = 40

        const val DEFAULT_BOTTOM_HEIGHT: Int = 40

        const val DEFAULT_RADIUS: Int = 40

        /** 默认 阴影颜色 */
        @JvmField
        val DEFAULT_SHADOW_COLOR: Int = R.color.color_0f000

        /** 默认 白色视图 */
        @JvmField
        val DEFAULT_CARD_COLOR: Int = R.color.white

        const val DEFAULT_OFFSET_X: Int = 0

        const val DEFAULT_OFFSET_Y: Int = 0

        /**
         * Adding 0.5 before truncating rounds positive results to the nearest pixel.
         */
        fun dipToPx(context: Context, dipValue: Float): Int {
            val density = context.resources.displayMetrics.density
            return (dipValue * density + 0.5f).toInt()
        }
    }
}
