/*
 * Checks a drawn gesture against the stored gesture password before letting the user back into the
 * app. A match records one timestamp in FingerPrintUtil and IUserService and closes the screen.
 * Each miss increments wrongTimes. Reaching MAX_WRONG_TIMES, or tapping the forget or login link,
 * logs out and opens phone login.
 */
package com.welreno.user.safePrivate

import android.content.Intent
import com.bumptech.glide.Glide
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.LoginUtils
import com.welreno.user.R
import com.welreno.user.api.service.IUserService
import com.welreno.user.databinding.UserActivityHandUnlockBinding
import com.welreno.user.ui.login.RegisterAndLoginActivity
import user.UserSettingsManager

/**
 * 手势密码解锁：画对手势后记录解锁时间并关闭；错误次数过多或忘记手势时需重新登录
 */
class HandUnlockCheckActivity : BaseActivity() {

    private lateinit var binding: UserActivityHandUnlockBinding
    /**
     * Counts misses for this screen instance only; it starts at 0 each time the activity is
     * created.
     */
    private var wrongTimes = 0

    override fun initDataAndEvent() {
        binding = UserActivityHandUnlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(UserSettingsManager.getUserInfo()?.head)
            .placeholder(R.drawable.user_head_default).into(binding.headImg)
        binding.textTip.setText(R.string.user_hand_unlock_tip)
        binding.lock9View.onFinish = { check(it) }
        binding.textForget.setOnClickListener { reLogin() }
        binding.textLogin.setOnClickListener { reLogin() }
    }

    private fun check(password: String) {
        // If no settings are stored the right side is null, so any drawn pattern counts as wrong.
        if (password == UserSettingsManager.getSettings()?.gesturePassword) {
            val now = System.currentTimeMillis()
            FingerPrintUtil.getInstance().setUnlockCheckSuccessTime(now)
            ServiceLocator.getService(IUserService::class.java).putUnlockCheckSuccessTime(now)
            finish()
            return
        }
        wrongTimes++
        if (wrongTimes >= MAX_WRONG_TIMES) {
            reLogin()
        } else {
            // Shows the attempts left, e.g. after the 2nd miss it shows 5 - 2 = 3.
            binding.textTip.text = getString(R.string.user_hand_unlock_wrong, MAX_WRONG_TIMES - wrongTimes)
        }
    }

    /** 退出当前账号，回到登录页 */
    private fun reLogin() {
        LoginUtils.logout()
        startActivity(Intent(this, RegisterAndLoginActivity::class.java))
        finish()
    }

    /** 未解锁时不能返回到被保护的页面 */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    companion object {
        private const val MAX_WRONG_TIMES = 5
    }
}
