/*
 * Shows the privacy policy or the user agreement in a WebView, chosen by a boolean extra that
 * start() sets.
 */
package com.welreno.user.ui.login

import android.app.Activity
import android.content.Intent
import com.obtenia.ydlcommon.base.BaseActivity
import com.welreno.user.R
import com.welreno.user.databinding.UserActivityH5Binding
import com.welreno.ydlcommon.http.YdlRetrofitUtils

/**
 * 隐私政策 / 用户协议页
 */
class H5Activity : BaseActivity() {

    private lateinit var binding: UserActivityH5Binding

    override fun initDataAndEvent() {
        binding = UserActivityH5Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra defaults to true, so the privacy page opens.
        val privacy = intent.getBooleanExtra(EXTRA_PRIVACY, true)
        binding.ivPop.setOnClickListener {
            finish()
            // Pairs the finish with a slide-out-to-bottom exit animation.
            overridePendingTransition(R.anim.slide_null, R.anim.slide_out_to_bottom)
        }
        // The page path is appended directly to H5_URL: "privacy" or "agreement".
        binding.webView.loadUrl(YdlRetrofitUtils.H5_URL + if (privacy) "privacy" else "agreement")
    }

    companion object {
        private const val EXTRA_PRIVACY = "privacy"

        /** @param privacy true 打开隐私政策，false 打开用户协议 */
        @JvmStatic
        fun start(activity: Activity?, privacy: Boolean) {
            // A null activity opens nothing.
            activity ?: return
            activity.startActivity(Intent(activity, H5Activity::class.java).putExtra(EXTRA_PRIVACY, privacy))
        }
    }
}
