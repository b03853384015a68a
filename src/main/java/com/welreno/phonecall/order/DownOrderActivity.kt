/*
 * Runs the order flow for one product. start passes the product id in the Intent. initDataAndEvent
 * fetches the order data, and show stores it in orderData and fills the title, price and coupon
 * list. submit needs orderData, checks the four inputs, sends the order with any selected coupon
 * and hands the result to pay. pay opens the payment screen, and onActivityResult closes this page
 * when payment returns RESULT_OK.
 */
package com.welreno.phonecall.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welreno.phonecall.R
import com.welreno.phonecall.adapter.ChooseCouponAdapter
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.api.ApiRequestUtil
import com.welreno.ydlcommon.http.api.Command
import com.welreno.ydlcommon.pay.PayParams
import com.welreno.ydlcommon.pay.model.OrderDataBean
import com.welreno.ydlcommon.pay.model.SubmitOrderResponse
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonOut

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal

/**
 * 下单：咨询产品的价格与可用优惠券，填写姓名、年龄、手机与咨询诉求后提交订单，再去支付
 */
class DownOrderActivity : BaseActivity() {
    companion object {
        private const val PRODUCT_ID = "product_id"
        /**
         * The request code that onActivityResult matches when the payment screen returns.
         */
        private const val REQUEST_PAY = 33

        /**
         * A null productId is put into the Intent as is and reaches the order-data request
         * unchanged.
         */
        fun start(context: Context, productId: String?) {
            context.startActivity(Intent(context, DownOrderActivity::class.java).putExtra(PRODUCT_ID, productId))
        }
    }

    private val couponAdapter = ChooseCouponAdapter()
    private var orderData: OrderDataBean? = null

    override fun layoutResId(): Int = R.layout.activity_down_order

    override fun initDataAndEvent() {
        // These listeners only record an analytics event on click; typing into the fields is
        // unaffected.
        findViewById<EditText>(R.id.et_name).setOnClickListener(NameInputClickListener)
        findViewById<EditText>(R.id.et_age).setOnClickListener(AgeInputClickListener)
        findViewById<EditText>(R.id.et_phone).setOnClickListener(PhoneInputClickListener)
        findViewById<EditText>(R.id.et_remark).setOnClickListener(RemarkInputClickListener)
        val rvCoupon = findViewById<RecyclerView>(R.id.rv_coupon)
        rvCoupon.layoutManager = LinearLayoutManager(this)
        rvCoupon.adapter = couponAdapter
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submit() }

        ApiRequestUtil.downOrderData(Command.DownOrderData(intent.getStringExtra(PRODUCT_ID)))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, { ToastHelper.show(it.message ?: "") })
    }

    private fun show(data: OrderDataBean) {
        orderData = data
        findViewById<TextView>(R.id.tv_product).text = data.title
        findViewById<TextView>(R.id.tv_price).text = "￥${data.price}"
        // A null coupon list becomes empty, so the adapter's itemCount is 0 and submit attaches no
        // coupon.
        couponAdapter.updateData(ChooseCouponAdapter.STATUS_USE, data.coupons ?: arrayListOf())
    }

    /** 提交订单：四项必填；选了优惠券就一并带上 */
    private fun submit() {
        // Taps that come before the order data has loaded do nothing.
        val data = orderData ?: return
        val name = text(R.id.et_name)
        val age = text(R.id.et_age)
        val phone = text(R.id.et_phone)
        val remark = text(R.id.et_remark)
        // The checks run in order and only the first empty field shows a message. For example,
        // with both name and phone empty, only the name message appears. Because text trims, input
        // made only of spaces counts as empty.
        when {
            TextUtils.isEmpty(name) -> ToastHelper.show("请填写姓名")
            TextUtils.isEmpty(age) -> ToastHelper.show("请填写年龄")
            TextUtils.isEmpty(phone) -> ToastHelper.show("请填写手机号")
            TextUtils.isEmpty(remark) -> ToastHelper.show("请填写咨询诉求")
            else -> {
                val order = Command.SubmitOrder(data.product_id, data.spec_id, name, age, remark, phone, "", 1)
                // A coupon is added only when the list has entries. Which one is added is whatever
                // the adapter reports as selected.
                if (couponAdapter.itemCount > 0) {
                    val coupon = couponAdapter.getSelectData()
                    order.coupon_id = coupon.coupon_id
                    order.coupon_receive_id = coupon.coupon_receive_id
                }
                ApiRequestUtil.submitOrder(order)
                        .compose(RxUtils.resultData())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ pay(data, it) }, { ToastHelper.show(it.message ?: "") })
            }
        }
    }

    private fun pay(data: OrderDataBean, submitted: SubmitOrderResponse) {
        val payParams = PayParams()
        // A null payId is sent as an empty string.
        payParams.payId = submitted.payId ?: ""
        // The money string goes through BigDecimal to a float; null counts as "0". For example,
        // "58.00" becomes 58.0f.
        payParams.needPay = BigDecimal(submitted.money ?: "0").toFloat()
        payParams.title = data.title
        payParams.visibleIndemnity = true
        YdlCommonOut.startPayActivity(this, payParams, REQUEST_PAY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 支付完成就结束下单页；未支付则留在这里，订单可再次提交
        if (requestCode == REQUEST_PAY && resultCode == Activity.RESULT_OK) {
            ToastHelper.show("下单成功")
            finish()
        }
    }

    /**
     * Returns the field's text with leading and trailing whitespace removed.
     */
    private fun text(id: Int): String = findViewById<EditText>(id).text.toString().trim()
}
