/*
 * Shows one expert row in a confide list: setData is the entry point, hiding the whole row for a
 * null expert and otherwise filling the head image, name, tags, confide count, connection text,
 * action button, coupon and price, then the divider. Each helper writes only its own views, and
 * all of them read the same ConfideBean.ExpertInfo. Clicks on the button and on the row are
 * forwarded to homeEvent, which must be non-null by the time a click happens because both handlers
 * dereference it with !!.
 */
package com.welreno.home.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.obtenia.ydl_image.config.ImageOptions
import com.obtenia.ydl_image.module.ImageLoader
import com.welreno.common.tools.DimenUtils
import com.welreno.home.R
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.ConfideBean
import kotlinx.android.synthetic.main.home_confide_expert_info_view.view.*

class HomeConfideExpertInfoView(private var mContext: Context, private var homeEvent: HomeEventListener?) : FrameLayout(mContext) {
    private var dp70 = 0


    init {
        initView()
        dp70 = DimenUtils.dp2px(70f)
    }

    private fun initView() {
        // Full width and wrap-content height, so the row spans its parent and grows to fit the
        // inflated layout.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.home_confide_expert_info_view, this)
    }

    private fun setConfideButton(expertInfo: ConfideBean.ExpertInfo) {
        when (expertInfo.confideLine) {
            1 -> tv_confide.setBackgroundResource(R.drawable.home_confide_line_1)
            2 -> tv_confide.setBackgroundResource(R.drawable.home_confide_line_2)
            3 -> tv_confide.setBackgroundResource(R.drawable.home_confide_line_3)
            4 -> tv_confide.setBackgroundResource(R.drawable.home_confide_line_4)
        }
        tv_confide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (expertInfo.confideLine == 2) {
                    homeEvent!!.confideByUid(expertInfo.uid.toString())
                } else {
                        homeEvent!!.openExpertPage(expertInfo.linkUrl, expertInfo.doctorId)
                }

            }
        })
    }

    private fun setConfideNum(expertInfo: ConfideBean.ExpertInfo) {
        // A null or empty count hides both the number and its label with GONE, so they take no
        // space.
        if (TextUtils.isEmpty(expertInfo.confideNum)) {
            tv_confideNum.visibility = View.GONE
            tv_tv_confideNumContent.visibility = View.GONE
        } else {
            tv_confideNum.visibility = View.VISIBLE
            tv_tv_confideNumContent.visibility = View.VISIBLE
            tv_confideNum.text = expertInfo.confideNum
        }

    }

    private fun setConnection(expertInfo: ConfideBean.ExpertInfo) {
        // This uses INVISIBLE rather than GONE, so the connection views keep their space and the
        // row layout stays the same when the text is missing.
        if (TextUtils.isEmpty(expertInfo.confideConnection)) {
            tv_Connection.visibility = View.INVISIBLE
            tv_ConnectionContent.visibility = View.INVISIBLE
        } else {
            tv_Connection.visibility = View.VISIBLE
            tv_ConnectionContent.visibility = View.VISIBLE
            tv_Connection.text = expertInfo.confideConnection
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCoupon(expertInfo: ConfideBean.ExpertInfo) {
        if (!TextUtils.isEmpty(expertInfo.couponText)) {
            tvCoupon.text = expertInfo.couponText
            tvCoupon.visibility=View.VISIBLE
        } else {
            tvCoupon.visibility=View.GONE
        }
        // The struck-through original price appears only when both amounts are non-empty and the
        // coupon is above zero; for example, a fee of "50" with a coupon of "10" shows "50元/次"
        // crossed out.
        if (!TextUtils.isEmpty(expertInfo.confideFee)&&!TextUtils.isEmpty(expertInfo.couponMoney)&&expertInfo.couponMoney!!.toFloat()>0){
            tvOriginalPrice.visibility=View.VISIBLE
            val priceText=StringBuffer().append(expertInfo.confideFee).append("元/次").toString()
            tvOriginalPrice.text=priceText
            tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            tvOriginalPrice.visibility=View.GONE
        }
        try {
            // Both amounts are parsed as decimals and cut to whole yuan before subtracting, e.g.
            // fee "99.5" and coupon "20" show ¥79. If either is null or not a number, the
            // exception is swallowed and tv_price is cleared.
            var couponMoney=expertInfo.couponMoney!!.toFloat().toInt()
            var confideFee=expertInfo.confideFee!!.toFloat().toInt()
            // A coupon at or above the fee clamps the price to ¥0; for example, a fee of 30 with a
            // coupon of 50 shows ¥0, not ¥-20.
            if (couponMoney>=confideFee){
                //优惠券金额大于等于原价
                tv_price.text="¥0"
            }else{
                tv_price.text="¥"+(confideFee-couponMoney).toString()
            }
        }catch (e:Exception){
            tv_price.text=""
        }

    }

    private fun setHead(expertInfo: ConfideBean.ExpertInfo) {
        val options = ImageOptions().apply {
            placeholderRes = R.drawable.platform_head_place_hold_pic
            errorRes = R.drawable.platform_head_place_hold_pic
            cornerRadius = 0
        }
        ImageLoader.loadImage(mContext, expertInfo.confidedIcon, img_head, options)
    }

    // A null expert hides the row and returns before any child view is touched, and last hides the
    // divider under the final row.
    fun setData(expertInfo: ConfideBean.ExpertInfo?, position: Int, last: Boolean) {
        if (expertInfo == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setHead(expertInfo)
        tv_name.text = expertInfo.confidedName
        // Clearing first keeps the tags from building up when the same view is bound again.
        tag_view.clearTags()
        tag_view.addTags(expertInfo.confidedTag as MutableList<String>)
        setConfideNum(expertInfo)
        setConnection(expertInfo)
        setConfideButton(expertInfo)
        setCoupon(expertInfo)
        if (last) {
            view_line.visibility = View.GONE
        } else {
            view_line.visibility = View.VISIBLE
        }
        // Tapping anywhere outside the button opens the expert page, whatever the confide line is.
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                homeEvent!!.openExpertPage(expertInfo.linkUrl, expertInfo.doctorId)
            }
        })


    }

}
