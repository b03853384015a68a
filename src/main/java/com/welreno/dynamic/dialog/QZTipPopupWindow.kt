/*
 * A popup from the XPopup library that attaches to a view and inflates popup_qz_tips. When it is
 * created, it puts a fixed tip string into its text view.
 */
package com.welreno.dynamic.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.welreno.dynamic.R

/**
 *圈子浮窗tips
 */
class QZTipPopupWindow(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_qz_tips
    }

    private lateinit var tvTip: TextView

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // tvTip is only assigned here in onCreate, so reading it any earlier throws.
        tvTip = findViewById(R.id.tv_tip)
        tvTip.setText("对话5分钟，解锁\"心理洞察\"")

    }
}
