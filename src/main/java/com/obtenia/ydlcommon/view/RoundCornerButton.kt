package com.obtenia.ydlcommon.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/**
 * A text button with round corners, filled in the accent colour; disabled it turns grey and
 * takes no clicks.
 */
class RoundCornerButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatButton(context, attrs, defStyleAttr) {

    private val shape = GradientDrawable()
    private var fillColor = 0xff2fb0ff.toInt()
    private var disableColor = 0xffcccccc.toInt()

    init {
        gravity = Gravity.CENTER
        shape.cornerRadius = 100f * resources.displayMetrics.density
        shape.setColor(fillColor)
        background = shape
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(0xffffffff.toInt())
        }
    }

    fun setStroke(width: Int, color: Int) {
        shape.setStroke(width, color)
    }

    /** Fills the button with [color] (ARGB). */
    fun setBg(color: Int) {
        fillColor = color
        shape.setColor(color)
    }

    fun enableButton() {
        isEnabled = true
        shape.setColor(fillColor)
    }

    fun disableButton() {
        isEnabled = false
        shape.setColor(disableColor)
    }

    /** The fill (ARGB) while disabled; grey unless set. */
    fun setDisableColor(color: Int) {
        disableColor = color
        if (!isEnabled) shape.setColor(color)
    }
}
