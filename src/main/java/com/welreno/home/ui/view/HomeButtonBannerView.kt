/*
 * Builds a row of four equally sized banner buttons for a RecyclerView parent and forwards each
 * button's click to its own listener callback. initViews inflates the layout, sizes the buttons
 * once through applyItemSize, then wires the clicks; while the listener is null, clicks do
 * nothing.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.welreno.common.tools.ScreenUtils
import com.welreno.home.R
import com.welreno.home.event.HomeEventListener
import kotlinx.android.synthetic.main.home_button_banner_view.view.*

class HomeButtonBannerView(private val mContext: Context, private  var listener: HomeEventListener?)
    : LinearLayout(mContext) {

    // One LayoutParams instance shared by all four buttons. It is non-null after the first
    // applyItemSize, which makes later calls do nothing.
    private var itemLayoutParams: LinearLayout.LayoutParams? = null

    init {
        initViews()

    }

    private fun initViews() {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(mContext, R.layout.home_button_banner_view, this)
        applyItemSize()
        homeModuleButtonBannerFirst.setOnClickListener {
            listener?.onButtonBannerFirstClick()
        }
        homeModuleButtonBannerSecond.setOnClickListener {
            listener?.onButtonBannerSecondClick()
        }
        homeModuleButtonBannerThird.setOnClickListener {
            listener?.onButtonBannerThirdClick()
        }
        homeModuleButtonBannerFourth.setOnClickListener {
            listener?.onButtonBannerFourthClick()
        }
    }

    private fun applyItemSize() {
        if (itemLayoutParams == null) {
            // Width is a quarter of the screen width less 18dp, and height keeps a 78:80 ratio.
            // For example, 1080px at density 3 gives (1080 - 54) / 4 = 256px wide and 256 * 78 /
            // 80 = 249px high, both truncated.
            val width = ((ScreenUtils.getScreenWidth(mContext) - 18 * ScreenUtils.getDensity(mContext)) / 4).toInt()
            itemLayoutParams =
                    LinearLayout.LayoutParams(width, width * 78 / 80)
            homeModuleButtonBannerFirst.layoutParams = itemLayoutParams
            homeModuleButtonBannerSecond.layoutParams = itemLayoutParams
            homeModuleButtonBannerThird.layoutParams = itemLayoutParams
            homeModuleButtonBannerFourth.layoutParams = itemLayoutParams
        }
    }
}
