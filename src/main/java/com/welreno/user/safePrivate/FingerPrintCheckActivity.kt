/*
 * Keeps the app behind a fingerprint check. The sensor starts listening when the screen is built
 * and again each time textCheck is tapped. On success the same timestamp goes to FingerPrintUtil
 * and to IUserService before the screen closes, while failures and errors leave it open. Tapping
 * textLogin logs out and opens phone login instead.
 */
package com.welreno.user.safePrivate

import android.content.Intent
import com.bumptech.glide.Glide
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.LoginUtils
import com.welreno.user.R
import com.welreno.user.api.service.IUserService
import com.welreno.user.databinding.UserActivityFingerPrintCheckBinding
import com.welreno.user.ui.login.RegisterAndLoginActivity
import user.UserSettingsManager

/**
 * 指纹解锁：识别成功后记录解锁时间并关闭；也可以退出账号重新登录
 */
class FingerPrintCheckActivity : BaseActivity() {

    private lateinit var binding: UserActivityFingerPrintCheckBinding

    override fun initDataAndEvent() {
        binding = UserActivityFingerPrintCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(UserSettingsManager.getUserInfo()?.head)
            .placeholder(R.drawable.user_head_default).into(binding.headImg)
        binding.textCheck.setOnClickListener { startCheck() }
        binding.textLogin.setOnClickListener {
            LoginUtils.logout()
            startActivity(Intent(this, RegisterAndLoginActivity::class.java))
            finish()
        }
        startCheck()
    }

    private fun startCheck() {
        FingerPrintUtil.getInstance().startFingerPrint(object : FingerPrintUtil.AuthCallback {
            override fun onSuccess() {
                val now = System.currentTimeMillis()
                FingerPrintUtil.getInstance().setUnlockCheckSuccessTime(now)
                // FingerPrintUtil is the store SafePrivateManager reads for expiry; the service
                // copy receives the identical time.
                ServiceLocator.getService(IUserService::class.java).putUnlockCheckSuccessTime(now)
                finish()
            }

            override fun onFailed() {}

            override fun onError() {}
        })
    }

    override fun onPause() {
        super.onPause()
        // Listening stops whenever the screen is paused and is not restarted on resume, so the
        // user taps textCheck to try again.
        FingerPrintUtil.getInstance().cancelFingerPrint()
    }

    /** 未解锁时不能返回到被保护的页面 */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }
}
