/*
 * A centred column holding a spinner and a hint. showState, which startLoading and showLoading
 * simply pass on to, records the state, shows the spinner only for type 1, and shows the hint only
 * when there is text. A tap anywhere on the view asks the listener to retry, but only in state 2.
 */
package com.obtenia.ydlcommon.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 整页的加载与出错状态：加载中转圈；出错时给出提示，点一下重试
 */
class LogoLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onRetry()
        fun onCancel()
    }

    private val progress = ProgressBar(context)
    private val hint = TextView(context)
    private var listener: Listener? = null

    /** 1 加载中，2 出错 */
    var state: Int = 0
        /**
         * Changes only through showState.
         */
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress)
        addView(hint)
        // Taps in state 0 or 1 are ignored.
        setOnClickListener { if (state == 2) listener?.onRetry() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun startLoading(type: Int, msg: String?) = showState(type, msg)

    fun showLoading(type: Int, msg: String?) = showState(type, msg)

    fun showState(type: Int, msg: String?) {
        state = type
        progress.visibility = if (type == 1) VISIBLE else GONE
        // A null msg clears the old text, so getHintText then returns "" rather than the previous
        // message.
        hint.text = msg ?: ""
        hint.visibility = if (msg.isNullOrEmpty()) GONE else VISIBLE
    }

    fun getHintText(): CharSequence = hint.text
}
