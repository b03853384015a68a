/*
 * Routes a test result id to the right result screen. It reads the id, asks its presenter for the
 * result, then opens either an H5 page or TestResultActivity and finishes itself. The id comes
 * from a "bundle" extra set by newIntent or start, or from a "testId" extra; a "hasJumpDetail"
 * flag is copied onto the result. Errors and null results also end this activity, either by
 * passing the message to TestResultActivity or by just finishing.
 */
package com.welreno.tests.result.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.welreno.tests.result.TestResultActivity
import com.welreno.tests.result.model.TestResult
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.mvp.MVPActivity

/**
 * 可以处理任何的测试的跳转路由
 */
@Route(path = "/ceshi/result")
class JumpTestResultActivity : MVPActivity<IJumpTestResultContract.Presenter>(), IJumpTestResultContract.View {

    /**
     * Filled in initDataAndEvent and stays empty if neither extra carries an id.
     */
    private var testId = ""
    private var hasJumpDetail: Boolean = false

    override fun layoutResId(): Int {
        return 0
    }

    override fun createPresenter(): IJumpTestResultContract.Presenter {
        return JumpTestResultPresenterImpl(this)
    }

    companion object {
        private const val TEST_RESULT_ID = "test_result_id"
        fun newIntent(activity: Activity, testResultId: String): Intent {
            return Intent(activity, JumpTestResultActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(TEST_RESULT_ID, testResultId)
                putExtra("bundle", bundle)
            }
        }

        fun start(context: Context, testResultId: String) {
            val intent = Intent(context, JumpTestResultActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TEST_RESULT_ID, testResultId)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    override fun initDataAndEvent() {
        supportActionBar?.hide()
        if (intent == null) {
            finish()
        } else {
            val bundle = intent.getBundleExtra("bundle")
            if (bundle != null) {
                testId = bundle.getString(TEST_RESULT_ID)
            }
            // A top-level "testId" extra is read after the bundle, so it wins when both are set.
            if (intent.hasExtra("testId")) {
                testId = intent.getStringExtra("testId")
            }
            if (intent.hasExtra("hasJumpDetail")) {
                hasJumpDetail = intent.getBooleanExtra("hasJumpDetail", false)
            }
            if (TextUtils.isEmpty(testId)) {
                finish()
            }
            //去请求
            presenter.requestResult(testId)
        }
    }

    override fun showResult(testResult: TestResult?) {
        dismissProgressDialog()
        if (testResult == null) {
            finish()
            return
        }
        //判断如果resultUrl==1,就  h5页面 : 就加载result_url进行H5
        if (testResult.isResultUrl == 1) {
            // The URL is force-unwrapped, so this branch expects result_url to be set whenever
            // isResultUrl is 1.
            NewH5Activity.start(this, H5Params(testResult.result_url!!, "测试结果", testResult.share, false, false)
                    .apply {
                        setControlBack(true)
                    })
            finish()
        } else {
            // Copies the intent flag onto the result so TestResultActivity receives it along with
            // the data.
            testResult.hasJumpDetail = hasJumpDetail
            TestResultActivity.start(this, testResult)
            finish()
        }
    }

    /**
     * Both error paths end here, handing a message to TestResultActivity instead of a result.
     */
    private fun jumpResultForMsg(msg: String) {
        TestResultActivity.start(this, msg)
        finish()
    }

    override fun showError(msg: String) {
        dismissProgressDialog()
        jumpResultForMsg(msg)
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun showLoading() {
        showProgressDialog()
    }

    /**
     * A null throwable, or one with an empty message, just closes the screen; otherwise its
     * message is shown the same way as a server error.
     */
    override fun onError(t: Throwable?) {
        dismissProgressDialog()
        if (t == null || TextUtils.isEmpty(t.message)) {
            finish()
            return
        }
        jumpResultForMsg(t.message!!)
    }
}
