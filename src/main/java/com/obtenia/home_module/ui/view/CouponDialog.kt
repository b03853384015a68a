/*
 * Shows a coupon popup for the first coupon of a list, in either a receive state or a received
 * state. The constructor keeps the list and its first item. onCreate binds that item to the layout
 * and wires the buttons. updateUiByStatus redraws the header image, status line and button text
 * for the current status.
 */
package com.obtenia.home_module.ui.view

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.obtenia.home_module.R
import com.welreno.ydlcommon.data.CouponBean
import kotlinx.android.synthetic.main.dialog_coupon.*

class CouponDialog(private var activity: Activity?, list: List<CouponBean>, listener: OnClickEnsureListener?) : Dialog(activity) {

    var couponBean: CouponBean? = null
    var status = STATUS_RECEIVER
    var listener: OnClickEnsureListener? = null
    var list: List<CouponBean>? = null

    // Reads views set up in onCreate, so call it only after the dialog has been created.
    fun updateStatus(status: Int) {
        this.status = status
        updateUiByStatus()
    }

    companion object {
        var STATUS_RECEIVER = 0//立即领取
        var STATUS_GET = 1//已领取
    }
    // 初始化一个自定义的Dialog
    init {
        this.listener = listener
        this.list = list
        // Only the first coupon is shown, so the list must hold at least one item; its size still
        // feeds the status line.
        this.couponBean = list[0]
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coupon)
        setCanceledOnTouchOutside(false)
        window!!.setBackgroundDrawable(ColorDrawable())
        couponBean?.let {
            if (!TextUtils.isEmpty(it.title)) {
                tv_title.text = it.title
            }
            tv_duration.text = it.validity
            // Type "1" shows a plain amount in 元; any other type is read as a discount, e.g.
            // discount "0.8" shows "8.0" with 折.
            if (TextUtils.equals("1", it.type)) {
                tv_money.text = it.amount
                tv_unit.text = "元"
            } else {
                // 将折扣乘以10得到折扣
                tv_money.text = (it.discount.toFloat() * 10).toString()
                tv_unit.text = "折"

            }
            tv_limit.text = it.condition
        }
        updateUiByStatus()
        tv_ensure.setOnClickListener {
            listener?.clickEnsure(status)
            // In the receive state the dialog stays open after notifying the listener, so it can
            // be switched with updateStatus.
            if (status == STATUS_GET) {
                dismiss()
            }
        }
        iv_close.setOnClickListener { dismiss() }
    }

    private fun updateUiByStatus() {
        var status_title = ""
        var button_title = ""
        var drawable: Int = 0
        when (status) {
            STATUS_RECEIVER -> {
                // Several coupons show their count in both states; a single coupon gets a
                // state-specific line.
                status_title = if (list!!.size > 1) {
                    "获得${list!!.size}张新的优惠券"
                } else {
                    "获得新优惠券"
                }
                button_title = "立即领取"
                drawable = R.drawable.coupon_receiver
            }
            STATUS_GET -> {
                status_title = if (list!!.size > 1) {
                    "获得${list!!.size}张新的优惠券"
                } else {
                    "恭喜您，领取成功"
                }
                button_title = "查看我的卡券"
                drawable = R.drawable.coupon_success
            }
        }
        iv_title.setImageResource(drawable)
        tv_status.text = status_title
        tv_ensure.text = button_title
    }


    override fun show() {
        // Showing is skipped when the Activity is null or finishing, because the dialog needs that
        // Activity's window.
        if (activity != null && !activity!!.isFinishing)
            super.show()
    }


    interface OnClickEnsureListener {
        fun clickEnsure(status: Int)
    }
}
