/*
 * Footer row that inflates its layout into itself and, when its text is tapped, passes a fixed
 * list route to the event handler given at construction.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.welreno.phonecall.R
import com.welreno.phonecall.home.event.IConfideHomeEvent

/**
 *   desc   : 尾部试图
 */
class ConfideHomeFooterView(mContext: Context, confideHomeEvent: IConfideHomeEvent) : RelativeLayout(mContext) {
    var mContext: Context = mContext
        set(value) {
            field = value;
        }
    var confideHomeEvent: IConfideHomeEvent = confideHomeEvent
        set(value) {
            field = value;
        }

    init {
        initView()
    }

    private fun initView() {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout is inflated with this view as the parent, so tv_footer can be found directly
        // below.
        inflate(context, R.layout.confidehome_footer, this)
        val footerView = findViewById<TextView>(R.id.tv_footer)

        //更多倾听师
        footerView.setOnClickListener {
            // The handler is read when the tap happens, so a later assignment to confideHomeEvent
            // takes effect.
            confideHomeEvent.consultantMoreClick("app://listen/list")
        }

        layoutParams = params
    }
}
