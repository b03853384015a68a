/*
 * Shows a carousel of banner images taken from a data bean's body list, and reports taps on a
 * slide to the event handler given at construction. The constructor inflates the layout and sets
 * full-width, wrap-content params. initData must then be called to fill and start the banner, and
 * it can be called again to rebind. The view hides itself when there is nothing to show.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.ydlcommon.view.banner.GlideImageLoader
import com.welreno.ydlcommon.view.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.confidehome_banner_view.*

class ConfideHomeBannerView : FrameLayout {
    private var margin: Int = 0
    // Reused across initData calls. Click positions index into this list, so it must stay in the
    // same order as the URLs handed to the banner.
    private var mDataList: ArrayList<ConfideHomeBodyBean>? = null
    private var mDataBean: ConfideHomeDataBean? = null
    private var confideHomeEvent: IConfideHomeEvent

    constructor(context: Context, confideHomeEvent: IConfideHomeEvent) : super(context) {
        this.confideHomeEvent = confideHomeEvent
        initView()
    }

    private fun initView() {
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        View.inflate(context, R.layout.confidehome_banner_view, this)
        layoutParams = params
        margin = RxImageTool.dip2px(2.5f)
    }

    fun initData(dataBean: ConfideHomeDataBean?) {
        // A null bean, a null body or an empty body hides the view. The previous list and listener
        // are left untouched.
        if (dataBean == null || dataBean.body == null || dataBean.body!!.isEmpty()) {
            visibility = View.GONE
        } else {
            mDataBean = dataBean
            visibility = View.VISIBLE
            // The list is created on the first call and cleared on later ones, so old items never
            // linger.
            if (mDataList == null) {
                mDataList = ArrayList()
            } else {
                mDataList!!.clear()
            }
            mDataList!!.addAll(dataBean.body!!)
            // URLs are built in list order, so banner slide i maps to mDataList[i]. Every item
            // needs a non-null bannerImageUrl, or the !! throws.
            val urlLists = ArrayList<String>()
            for (i in 0 until mDataList!!.size)
                urlLists.add(mDataList!![i].bannerImageUrl!!)
            banner.setImageLoader(GlideImageLoader(R.color.new_divide_color, 6))
                    .setImages(urlLists).start()
            // Each call replaces the listener. It reads mDataList at tap time, so it sees the
            // latest bound data.
            banner.setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    confideHomeEvent?.bannerClick(mDataList!![position].bannerLinkUrl, position, mDataList!![position].bannerTitle)
                }
            })
        }
    }
}
