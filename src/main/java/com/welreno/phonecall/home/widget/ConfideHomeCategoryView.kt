/*
 * Horizontal 106dp strip holding two category item views, v_item1 and v_item2. initData binds the
 * first two body entries of a data bean to them, passing both the shared event handler and the
 * home view. When there are no entries, the whole strip is hidden.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import kotlinx.android.synthetic.main.confidehome_category_view.*

class ConfideHomeCategoryView : LinearLayout {
    private var confideHomeEvent: IConfideHomeEvent
    private var homeView: IConfideHomeContract.View

    constructor(mContext: Context, confideHomeEvent: IConfideHomeEvent, homeView: IConfideHomeContract.View) : super(mContext) {
        this.confideHomeEvent = confideHomeEvent
        this.homeView = homeView
        initView()
    }

    private fun initView() {
        val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                RxImageTool.dip2px(106f)
        )
        View.inflate(context, R.layout.confidehome_category_view, this)
        layoutParams = params
        orientation = LinearLayout.HORIZONTAL
        setBackgroundResource(R.color.confidehome_category_bg)
    }

    fun initData(bean: ConfideHomeDataBean?) {
        // A null bean, a null body or an empty body falls through to the elvis branch. The let
        // block returns Unit, which is non-null, so the hide branch runs only in those cases.
        bean?.body?.takeIf { it.isNotEmpty() }?.let {
            visibility = View.VISIBLE
            initItem1Data(it[0])
            // Only the first two entries are used. For a body of 3, entries 0 and 1 are shown. For
            // a body of 1, v_item2 keeps whatever it showed before.
            if (it.size > 1) {
                initItem2Data(it[1])
            }
        } ?: { visibility = View.GONE }()
    }

    private fun initItem1Data(bodyBean: ConfideHomeBodyBean) {
        v_item1.initData(bodyBean, confideHomeEvent, homeView)
    }

    private fun initItem2Data(bodyBean: ConfideHomeBodyBean) {
        v_item2.initData(bodyBean, confideHomeEvent, homeView)
    }
}
