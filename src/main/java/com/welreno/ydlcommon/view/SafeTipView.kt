package com.welreno.ydlcommon.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.welreno.ydlcommon.router.YdlCommonRouterManager

/**
 * A bar that warns the user to pay only inside the app. Closing it is remembered
 * (setTrendsSafeTip), after which updateVisibility keeps it hidden.
 */
class SafeTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tip = TextView(context)
    private var location: String? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.parseColor("#FFF6E5"))
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        tip.setTextColor(Color.parseColor("#F5A623"))
        tip.textSize = 12f
        tip.text = TIP
        addView(tip, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val close = TextView(context)
        close.text = "关闭"
        close.setTextColor(Color.parseColor("#999999"))
        close.textSize = 12f
        close.setOnClickListener {
            YdlCommonRouterManager.getYdlCommonRoute().setTrendsSafeTip(false)
            visibility = GONE
        }
        addView(close)
    }

    /** Where the bar stands ("orderList" for the order list); the order list names its orders. */
    fun setLocation(location: String) {
        this.location = location
        tip.text = if (location == "orderList") "$TIP，订单问题请联系客服" else TIP
    }

    fun updateVisibility() {
        visibility = if (YdlCommonRouterManager.getYdlCommonRoute().safeTipViewGone()) GONE else VISIBLE
    }

    companion object {
        private const val TIP = "为保障您的资金安全，请勿在平台外付款"
    }
}
