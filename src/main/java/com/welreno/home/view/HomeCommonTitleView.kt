/*
 * A compound title bar that inflates home_common_title_view into itself when constructed and lets
 * callers write the layout's title text.
 */
package com.welreno.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welreno.home.R

/**
 * 模块common title view
 */
class HomeCommonTitleView @JvmOverloads constructor(
    private val mContext: Context,
    private val attributeSet: AttributeSet
) :
    ConstraintLayout(mContext, attributeSet) {

    init {
        initView()
    }

    private fun initView() {
        inflate(mContext, R.layout.home_common_title_view, this)
    }

    fun setTitle(title: String) {
        // The view is looked up on every call, and the result is used as non-null, so the inflated
        // layout must contain this id.
        findViewById<TextView>(R.id.homeModuleCommonTitleViewTitle).text = title
    }
}
