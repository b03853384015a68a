/*
 * A CommonTabLayout that can draw a drawable from XML as the tab indicator. The constructor reads
 * the drawable and its height from styled attributes. When that height is positive, it sets the
 * base indicator height to 0 so the drawable takes the place of the built-in indicator. After the
 * base draws, onDraw reads the base's private indicator rectangle through reflection. It sizes the
 * drawable from that rectangle horizontally and from the view's bottom vertically.
 */
package com.obtenia.ydlcommon.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.flyco.tablayout.CommonTabLayout
import com.obtenia.ydlcommon.R

class IndicatorTabLayout : CommonTabLayout {
    private val indicatorDrawable: Drawable?
    private var indicatorDrawableHeight = 0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs,R.styleable.IndicatorTabLayout)
        indicatorDrawable = array.getDrawable(R.styleable.IndicatorTabLayout_indicator_Drawable)
        indicatorDrawableHeight = array.getDimension(R.styleable.IndicatorTabLayout_indicator_height,indicatorDrawableHeight)
        // With no height attribute, the base indicator stays visible, and the drawable gets a
        // zero-height box in onDraw.
        if(indicatorDrawableHeight > 0f){
            setIndicatorHeight(0f)
        }
        array.recycle()
    }

    /**指示器矩形*/
    private fun getDeclaredRect(): Rect?{
        try {
            val field = CommonTabLayout::class.java.getDeclaredField("mIndicatorRect")
            field.isAccessible = true
            return field.get(this) as? Rect
        }catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if(indicatorDrawable != null ) {
            // If reflection fails, only the custom drawable is skipped; the base drawing has
            // already happened.
            val rect = getDeclaredRect() ?: return

            indicatorDrawable.apply {
                // For example, a view height of 100 with marginBottom 4 and marginTop 2 gives a
                // bottom of 98. The top is 98 minus indicatorDrawableHeight, and the left and
                // right edges follow the rectangle, shifted by padding and margins.
                val bottom = (height - indicatorMarginBottom + indicatorMarginTop).toInt()
                setBounds(
                    (paddingLeft + indicatorMarginLeft + rect.left).toInt(),
                    (bottom - indicatorDrawableHeight).toInt(),
                    (paddingLeft - indicatorMarginRight + rect.right).toInt(),
                    bottom
                )
                draw(canvas)
            }
        }
    }

}
