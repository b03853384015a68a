/*
 * Renders coupon rows: the price and unit depend on the coupon type, the description on the spend
 * threshold, and the validity line on expirationDays or a date range; clicks on the send button go
 * to the adapter's child-click listener.
 */
package com.obtenia.m_live.chat

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obtenia.m_live.R
import com.obtenia.m_live.bean.LiveCouponDatum
import com.obtenia.m_live.utils.LiveTimeUtils

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

internal class CouponAdapter(data: MutableList<LiveCouponDatum>) : BaseQuickAdapter<LiveCouponDatum, CouponViewHolder>(R.layout.item_view_live_send_coupon, data) {
    /**
     * Drops trailing zeros and keeps at most two decimals, so 10.0 shows as "10" and 8.756 as
     * "8.76".
     */
    private val couponDecimal = DecimalFormat("0.##")
    override fun convert(helper: CouponViewHolder, item: LiveCouponDatum?) {
        item ?: return

        //tvPrice
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)

        //tvUnit
        val tvUnit = helper.getView<TextView>(R.id.tvUnit)

        //tvDesc
        val tvDesc = helper.getView<TextView>(R.id.tvDesc)

        //tvCouponName
        val tvCouponName = helper.getView<TextView>(R.id.tvCouponName)

        //tvCouponTime
        val tvCouponTime = helper.getView<TextView>(R.id.tvCouponTime)
        // Discount coupons show their discount value with the 折 unit; cash_back and any other type
        // show the amount in 元.
        if (item.couponType == "cash_back") {
            tvPrice.text = couponDecimal.format(item.amount)
            tvUnit.text = "元"
        } else if (item.couponType == "discount") {
            tvPrice.text = couponDecimal.format(item.discount)
            tvUnit.text = "折"
        } else {
            tvPrice.text = couponDecimal.format(item.amount)
            tvUnit.text = "元"
        }
        item.threshold.let {
            // A threshold of zero or below reads as no minimum spend.
            if (item.threshold <= 0) {
                tvDesc.text = "无门槛"
            } else {
                tvDesc.text = "满${couponDecimal.format(it)}元可用"
            }
        }
        tvCouponName.text = item.name
        // A positive expirationDays means validity counts from claiming; otherwise the fixed start
        // and end dates are shown.
        if (item.expirationDays > 0) {
            tvCouponTime.text = "领取后${item.expirationDays}天有效"
        } else {
            tvCouponTime.text = "${getTime(item.startDate)}-${getTime(item.endDate)}"
        }
        //btnSend
        helper.addOnClickListener(R.id.btnSend)

    }


    private fun getTime(time: String?): String =
            LiveTimeUtils.getTimeFromServerString(time) {
                SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH).format(it)
            }

}
