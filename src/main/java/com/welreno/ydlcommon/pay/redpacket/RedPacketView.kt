/*
 * Renders one coupon card with the amount, title and expiry text, reports taps to a listener and
 * shows or hides a check mark. The constructors inflate the layout and apply fixed size and
 * margins. initData then binds a RedPacketBean and installs the click handler, and checked toggles
 * the check image. Selection state is not kept here, so the caller must call checked to keep the
 * mark in step with its own choice.
 */
package com.welreno.ydlcommon.pay.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.R
import kotlinx.android.synthetic.main.redpacket_view.view.*

class RedPacketView : RelativeLayout {

    private var listener: ICheckedListener? = null

    // Only this constructor sets a top margin; every other constructor passes 0.
    constructor(mContext: Context, marginTop: Int) : super(mContext){
        initView(marginTop)
    }

    constructor(mContext: Context) : super(mContext){
        initView(0)
    }

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs){
        initView(0)
    }

    constructor(mContext: Context, attrs: AttributeSet, defStyleAttr:Int) : super(mContext, attrs, defStyleAttr){
        initView(0)
    }

    private fun initView(marginTop: Int) {
        View.inflate(context, R.layout.redpacket_view, this)
        // The LinearLayout.LayoutParams give full width and a fixed height of 90dp.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                RxImageTool.dip2px(90f))
        val dp = RxImageTool.dip2px(15f)
        // Left and right margins are 15dp and the bottom is 20dp, while marginTop is used as
        // given, with no dip2px conversion.
        params.setMargins(dp, marginTop, dp, RxImageTool.dip2px(20f))
        layoutParams = params
        setBackgroundResource(R.drawable.redpacket_item_bg)
    }

    @SuppressLint("SimpleDateFormat")
    fun initData(data: RedPacketBean?, position: Int, listener: ICheckedListener) {
        this.listener = listener
        // A null bean hides the card, but the listener passed in is still stored.
        if (data == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        val money = StringBuffer()
        // The amount is converted to float and truncated, so 12.8 shows as ￥12, and a null amount
        // shows ￥0.
        money.append("￥").append(if (data.coupon_money != null) {
            data.coupon_money.toFloat().toInt()
        } else {
            0
        })
        tv_title.text = data.title
        //有效时间
        val time = StringBuffer()
        // Only use_type 1 gives the permanent text ("永久有效"); null or any other value gives "有效期至"
        // followed by use_time_end.
        if (data.use_type == null || 1 != data.use_type!!.toInt()){
            time.append("有效期至").append(data.use_time_end)
        }else{
            time.append("永久有效")
        }
        tvTimeEnd.text = time.toString()

        tvMoney.text = money.toString()
        // The handler reads this.listener when tapped, so a later initData call redirects it; data
        // and position are captured from this call.
        setOnClickListener {
            if (this.listener != null) {
                this.listener!!.checked(data, position)
            }
        }
    }

    fun checked(isChecked: Boolean) {
        if (isChecked) {
            imgCheck.visibility = View.VISIBLE
        } else {
            imgCheck.visibility = View.GONE
        }
    }


    //---------------------------接口定义-----------------------------

    interface ICheckedListener {
        /**
         * Receives the bean and position that the tapped card was bound with.
         */
        fun checked(bean: RedPacketBean, position: Int)
    }
}
