/*
 * Chat title bar view that inflates its own layout, offers setters for the centre and lower
 * titles, and closes its host on a tap of the left text.
 */
package com.welreno.uikit.custom.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.welreno.im.R

/**
 * 聊天页标题栏：左侧返回，中间标题，下方副标题
 */
class TitleBarBottom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val centerTitle: TextView
    private val bottomTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.im_nim_ui_title_bar_bottom, this, true)
        centerTitle = findViewById(R.id.tv_center_title)
        bottomTitle = findViewById(R.id.tv_bottom_title)
        // Only an Activity context is finished; with any other context the tap does nothing.
        findViewById<TextView>(R.id.tv_left_text).setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setTitle(title: String?) {
        centerTitle.text = title
    }

    fun setBottomTitle(text: String?) {
        bottomTitle.text = text
    }
}
