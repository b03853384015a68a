/*
 * A white, clickable layer that covers the page while data loads or after it fails. It holds two
 * centred children: a loading label and an error block with a message, "重新加载" and "返回".
 * showLoading and showError set the whole layer to visible and show exactly one child, while
 * hideLoading hides the whole layer. A retry tap goes back to loading before it tells the
 * listener, so the host only has to start the request again.
 */
package com.obtenia.ydlcommon.mvp.lce.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 覆盖在页面内容之上的加载/错误状态层：加载中显示"加载中…"，出错时显示提示语、"重新加载"和"返回"，
 * 内容就绪后隐藏自己。
 */
class YDLStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        /** 点击"返回" */
        fun onEmptyClick()

        /** 点击"重新加载" */
        fun onRetryClick()
    }

    /**
     * Null until setListener is called; until then a retry tap still switches to loading, but
     * nobody hears about it.
     */
    private var listener: Listener? = null
    private val progress = TextView(context).apply {
        text = "加载中…"
        setTextColor(Color.parseColor("#999999"))
    }
    private val errorLayout = LinearLayout(context)
    private val errorText = TextView(context)

    init {
        setBackgroundColor(Color.WHITE)
        // Being clickable, the layer takes taps on its blank area, so they never reach the content
        // beneath it.
        isClickable = true
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        errorLayout.orientation = LinearLayout.VERTICAL
        errorLayout.gravity = Gravity.CENTER_HORIZONTAL
        errorText.setTextColor(Color.parseColor("#666666"))
        errorLayout.addView(errorText)
        errorLayout.addView(TextView(context).apply {
            text = "重新加载"
            setTextColor(Color.parseColor("#54CD9F"))
            setPadding(0, 24, 0, 24)
            setOnClickListener {
                // Switches to loading before calling the listener, so a listener that fails at
                // once and calls showError ends on the error state rather than having it
                // overwritten.
                showLoading()
                listener?.onRetryClick()
            }
        })
        errorLayout.addView(TextView(context).apply {
            text = "返回"
            setTextColor(Color.parseColor("#999999"))
            setOnClickListener { listener?.onEmptyClick() }
        })
        addView(errorLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The error block starts hidden, so a new layer shows only the loading label.
        errorLayout.visibility = GONE
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun showLoading() {
        visibility = VISIBLE
        progress.visibility = VISIBLE
        errorLayout.visibility = GONE
    }

    fun hideLoading() {
        // Only the layer is hidden; the next showLoading or showError sets both children again.
        visibility = GONE
    }

    fun showError(msg: String?) {
        visibility = VISIBLE
        progress.visibility = GONE
        // A null msg leaves the text empty, but the two buttons still show.
        errorText.text = msg
        errorLayout.visibility = VISIBLE
    }
}
