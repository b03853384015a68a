/*
 * Builds one row in code: a left title, a red dot that starts hidden, a right text that takes the
 * spare width, and an arrow. The two texts come from the jtv_leftText and jtv_rightText XML
 * attributes; the setters later change the right text, its colour and the dot.
 */
package com.obtenia.ydlcommon.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvitra.welreno.R

/**
 * 设置项的一行：左侧标题（可带红点），右侧说明文字和箭头 ">"，整行可点击跳转
 */
class JumpTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val leftText = TextView(context)
    private val redDot = View(context)
    private val rightText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.JumpTextView)
        // getString gives null when the attribute is absent, which leaves that text empty.
        leftText.text = a.getString(R.styleable.JumpTextView_jtv_leftText)
        rightText.text = a.getString(R.styleable.JumpTextView_jtv_rightText)
        a.recycle()
        leftText.setTextColor(Color.parseColor("#333333"))
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        rightText.setTextColor(Color.parseColor("#999999"))
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val arrow = TextView(context).apply { text = " >"; setTextColor(Color.parseColor("#999999")) }
        // 6 dp in pixels (18 px at density 3), used as the dot's width, height and its gap from
        // the title.
        val dot = (6 * resources.displayMetrics.density).toInt()
        redDot.setBackgroundColor(Color.RED)
        redDot.visibility = View.GONE
        addView(leftText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(redDot, LayoutParams(dot, dot).apply { leftMargin = dot })
        // Width 0 with weight 1 makes the right text fill the space between the dot and the arrow,
        // so END gravity places its words next to the arrow.
        addView(rightText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { gravity = Gravity.CENTER_VERTICAL })
        rightText.gravity = Gravity.END
        addView(arrow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setRightText(text: CharSequence?) {
        rightText.text = text
    }

    fun setRighttextColor(color: Int) {
        rightText.setTextColor(color)
    }

    /**
     * A row with no right text returns an empty string.
     */
    fun getRightText(): String = rightText.text.toString()

    fun setLeftRedDotVisibility(visibility: Int) {
        redDot.visibility = visibility
    }
}
