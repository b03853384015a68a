/*
 * Shows one category as a card with an icon, a title and a description, built from XML through the
 * (Context, AttributeSet) constructor. initData binds a body bean and installs a click listener.
 * The listener either forwards the bean's link to the event handler or asks the home view to move
 * to the filter, depending on categoryType.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.support.v7.widget.CardView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.ydlcommon.utils.UMEventUtils
import kotlinx.android.synthetic.main.confidehome_item_category.*

class ConfideHomeCategoryItemView: CardView {
    private var confideHomeEvent: IConfideHomeEvent? = null
    // 35dp converted to pixels once, then used as the fixed Glide override size for the icon.
    private var dp35: Int = 0

    constructor(mContext: Context, attrs: AttributeSet): super(mContext, attrs){
        initView()
    }


    private fun initView() {
        View.inflate(context, R.layout.confidehome_item_category, this)
        dp35 = RxImageTool.dip2px(35f)
    }

    fun initData(bodyBean: ConfideHomeBodyBean?, confideHomeEvent: IConfideHomeEvent, homeView: IConfideHomeContract.View) {
        this.confideHomeEvent = confideHomeEvent
        // A null bean binds nothing, so the previous texts, icon and listener stay.
        bodyBean?.let {
            if (!TextUtils.isEmpty(it.categoryIcon)){
                // The last loaded URL is kept as a tag under R.id.img_icon, so rebinding the same
                // icon skips a reload. An empty icon URL leaves the old image in place.
                if (img_icon.getTag(R.id.img_icon) != it.categoryIcon) {
                    GlideApp.with(context).load(it.categoryIcon).override(dp35,dp35).into(img_icon)
                    img_icon.setTag(R.id.img_icon,it.categoryIcon)
                }
            }
            tv_title.text = it.categoryName
            tv_content.text = it.categoryContent
            setOnClickListener {
                // Type 1 opens the category link, type 2 jumps to the filter
                when(bodyBean.categoryType){
                    1 -> {
                        confideHomeEvent?.categoryClick(bodyBean.linkUrl)
                    }
                    2 -> {
                        homeView?.moveToFilter()
                        // The analytics event is logged only for type 2, after the move to the
                        // filter.
                        UMEventUtils.umEvent("专业师资点击", "专业师资", "专业师资")
                    }
                }
            }
        }
    }
}
