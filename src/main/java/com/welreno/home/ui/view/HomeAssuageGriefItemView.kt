/*
 * Builds one question row in code: the question text on top, then a right-aligned row with the
 * like count and the follow label. bindData fills these views and wires their clicks to the
 * optional listener, passing the page and index it was given.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welreno.home.R
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.AskBean

/**
 * 解忧列表的一条：提问内容，点赞数与关注
 */
class HomeAssuageGriefItemView(context: Context, private val listener: HomeEventListener?) : LinearLayout(context) {

    private val content = TextView(context)
    private val zan = TextView(context)
    private val focus = TextView(context)

    init {
        orientation = VERTICAL
        // 12dp converted to pixels. At density 3 this gives 36px left and right, and 18px top and
        // bottom.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        content.setTextColor(ContextCompat.getColor(context, R.color.platform_color_242424))
        content.textSize = 15f
        addView(content)
        val actions = LinearLayout(context)
        actions.gravity = Gravity.END
        actions.addView(zan)
        // Left padding only, so the follow label sits one padding width away from the like count.
        focus.setPadding(padding, 0, 0, 0)
        actions.addView(focus)
        addView(actions)
    }

    /**
     * Each call replaces the texts and both click listeners, so a reused view reflects only the
     * last item bound.
     */
    fun bindData(item: AskBean.AssuageGriefItem, page: Int, index: Int) {
        content.text = item.content
        zan.text = context.getString(R.string.home_ask_zan, item.zanNum)
        // Only isFocus == 1 shows the followed label; any other value shows the follow label.
        focus.text = context.getString(if (item.isFocus == 1) R.string.home_ask_focused else R.string.home_ask_focus)
        // A null id is reported as "". With a null listener the click does nothing.
        zan.setOnClickListener { listener?.onZanClick(page, index, item.id ?: "") }
        focus.setOnClickListener { listener?.onFocusClick(page, item.uid ?: "") }
    }
}
