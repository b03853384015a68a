/*
 * Shows either a test result passed as a Serializable extra or, when no result came, a message
 * extra under a fixed no-result title. Each start overload puts exactly one of the two extras, and
 * the detail link appears only for results flagged with hasJumpDetail that carry a test id.
 */
package com.welreno.tests.result

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welreno.tests.R
import com.welreno.tests.detail.jump.JumpTestDetailActivity
import com.welreno.tests.result.model.TestResult
import com.welreno.ydlcommon.base.BaseActivity

/**
 * A test's result shown natively, or the message of why it could not be had. With hasJumpDetail
 * the page leads back to the test's introduction.
 */
class TestResultActivity : BaseActivity() {

    companion object {
        private const val RESULT = "test_result"
        private const val MESSAGE = "test_result_message"

        fun start(context: Context, testResult: TestResult) {
            context.startActivity(Intent(context, TestResultActivity::class.java).putExtra(RESULT, testResult))
        }

        fun start(context: Context, msg: String) {
            context.startActivity(Intent(context, TestResultActivity::class.java).putExtra(MESSAGE, msg))
        }
    }

    override fun layoutResId() = R.layout.tests_activity_test_result

    override fun initDataAndEvent() {
        val result = intent.getSerializableExtra(RESULT) as TestResult?
        val title = findViewById<TextView>(R.id.tv_result_title)
        val content = findViewById<TextView>(R.id.tv_result_content)
        val toDetail = findViewById<TextView>(R.id.tv_result_detail)
        // Started with only a message, or with no extras at all, the page shows the message and
        // hides the link.
        if (result == null) {
            title.setText(R.string.tests_result_none)
            content.text = intent.getStringExtra(MESSAGE)
            toDetail.visibility = View.GONE
            return
        }
        title.text = result.title
        content.text = result.content
        toDetail.visibility = if (result.hasJumpDetail && result.test_id != null) View.VISIBLE else View.GONE
        toDetail.setOnClickListener {
            // The !! holds because the link is only visible when test_id is set, and the id must
            // also parse as an integer. Finishing removes this page, so going back from the
            // introduction skips it.
            startActivity(Intent(this, JumpTestDetailActivity::class.java).putExtra("test_id", result.test_id!!.toInt()))
            finish()
        }
    }
}
