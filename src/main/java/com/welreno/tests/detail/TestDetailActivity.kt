/*
 * Shows one test's introduction and turns its start button into an order. The test id comes from
 * the intent, and the activity attaches itself to TestDetailPresenter, which answers through the
 * TestDetailView callbacks. The fetched detail and the created order are kept in fields because
 * the price shown, the pay request and the page finally opened read from both. The detail should
 * arrive before the button is used: without it the pay screen gets no title and an amount of 0.
 */
package com.welreno.tests.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.welreno.tests.R
import com.welreno.tests.detail.model.TestDetail
import com.welreno.tests.detail.model.TestOrder
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.pay.PayParams
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonOut

/**
 * A test's introduction. Starting the test orders it; a paid (or free) order opens the test's
 * questions page, an unpaid one the pay screen first.
 */
class TestDetailActivity : BaseActivity(), TestDetailView {

    companion object {
        private const val TEST_ID = "test_id"
        /**
         * Request code for the pay screen; onActivityResult acts only on results that carry it.
         */
        private const val PAY_REQUEST = 0x21

        fun start(context: Context, testId: String) {
            context.startActivity(Intent(context, TestDetailActivity::class.java).putExtra(TEST_ID, testId))
        }
    }

    private val presenter = TestDetailPresenter()
    private var testId = ""
    private var detail: TestDetail? = null
    private var order: TestOrder? = null

    override fun layoutResId() = R.layout.tests_activity_test_detail

    override fun initDataAndEvent() {
        testId = intent.getStringExtra(TEST_ID) ?: ""
        presenter.attachView(this)
        findViewById<TextView>(R.id.tv_test_start).setOnClickListener { presenter.addOrder(testId) }
        presenter.fetchTestDetail(testId)
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun showTestDetail(detail: TestDetail?) {
        this.detail = detail
        findViewById<TextView>(R.id.tv_test_title).text = detail?.title
        findViewById<TextView>(R.id.tv_test_intro).text = detail?.intro
        // Null, empty or zero prices read as free: "0.00" parses to 0f and shows the free text,
        // while "9.9" is formatted into the price string.
        findViewById<TextView>(R.id.tv_test_price).text =
                if (detail?.price.isNullOrEmpty() || detail?.price?.toFloatOrNull() == 0f) getString(R.string.tests_free)
                else getString(R.string.tests_price, detail?.price)
    }

    override fun addOrderResponse(order: TestOrder?) {
        this.order = order
        // A null order returns early and leaves the stored order null for any later openTest.
        if (order == null) return
        if (order.is_pay == 1) {
            openTest()
        } else {
            val params = PayParams()
            params.payId = order.order_id ?: ""
            // A missing detail or an unparsable price gives an amount of 0.
            params.needPay = detail?.price?.toFloatOrNull() ?: 0f
            params.title = detail?.title
            YdlCommonOut.startPayActivity(this, params, PAY_REQUEST)
        }
    }

    private fun openTest() {
        // The order's URL wins over the detail's, and with neither an empty URL is opened.
        NewH5Activity.start(this, H5Params(order?.test_url ?: detail?.test_url ?: "", detail?.title))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAY_REQUEST) {
            // Any result other than RESULT_OK, a cancelled pay screen included, only shows the
            // unpaid message.
            if (resultCode == Activity.RESULT_OK) openTest() else ToastHelper.show(getString(R.string.tests_unpaid))
        }
    }

    override fun onFailed(msg: String?) {
        dismissProgressDialog()
        ToastHelper.show(msg ?: "")
    }

    override fun onError(t: Throwable?) {
        dismissProgressDialog()
        ToastHelper.show(t?.message ?: "")
    }

    override fun onDestroy() {
        presenter.detachView(false)
        super.onDestroy()
    }
}
