/*
 * Builds a section header row. initView inflates the layout and sets default margins; initData
 * then hides the row when the bean has no head, or sets the icon, title and more link by bean
 * type. The height is recomputed after the padding is chosen, so the 25dp content area keeps its
 * size.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import kotlinx.android.synthetic.main.confidehome_item_header.*

class ConfideHomeHeadView(context: Context, private var confideHomeEvent: IConfideHomeEvent) : LinearLayout(context) {

    init {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.confidehome_item_header, this)
        // 25dp content height with 30dp and 18dp margins. These margins are separate from the
        // per-type padding set in initData.
        var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(25f))
        params.setMargins(0, RxImageTool.dip2px(30f).toInt(), 0, RxImageTool.dip2px(18f).toInt())
        layoutParams = params
    }

    /**
     *
     * @Description:设置标题、图标及更多点击事件
     *
     */
    fun initData(bean: ConfideHomeDataBean) {
        // A missing head hides the whole row and leaves every child view untouched.
        if(bean.head == null){
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
            iv_recently_more.text = bean.head.subTitle
            // The click passes the head's subLinkUrl to recommendMoreClick, but types 5, 2 and 6
            // below hide this link.
            iv_recently_more.setOnClickListener { confideHomeEvent.recommendMoreClick(bean.head.subLinkUrl) }
            // Any other type value keeps the icon, title and padding from the layout or from an
            // earlier call.
            when(bean.type){
                5 ->{
                    iv_recently_talk.setImageResource(R.drawable.confidehome_recommend)
                    iv_recently_title.text = bean.head.title
                    iv_recently_more.visibility = View.GONE
                    setPadding(0,RxImageTool.dip2px(30f), 0, 0)
                }
                2->{
                    setPadding(0, RxImageTool.dip2px(30f).toInt(), 0, RxImageTool.dip2px(18f).toInt())
                    iv_recently_talk.setImageResource(R.drawable.confidehome_zuijin)
                    iv_recently_title.text = bean.head.title
                    iv_recently_more.visibility = View.GONE
                }
                // Type 6 sets no padding, so it keeps whatever padding the view already had.
                6->{
                    iv_recently_talk.setImageResource(R.drawable.confidehome_listen)
                    iv_recently_title.text = bean.head.title
                    iv_recently_more.visibility = View.GONE
                }
            }
            // Height is content plus padding. For example, type 2 gives 25 + 30 + 18 = 73dp in px.
            // Without this, the padding would eat into the fixed 25dp height.
            layoutParams = layoutParams.apply { height = RxImageTool.dip2px(25f) + paddingTop + paddingBottom }
        }
    }

}
