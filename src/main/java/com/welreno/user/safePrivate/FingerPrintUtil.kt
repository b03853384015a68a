/*
 * Wraps fingerprint authentication and the app's lock settings behind one shared instance.
 * getInstance returns the single object held by InstanceHolder and fills in the fingerprint and
 * keyguard managers from the application context, while startFingerPrint and cancelFingerPrint
 * share one cancellation signal. The other methods read and write lock flags, the gesture password
 * and timestamps on the object from UserSettingsManager.getSettings, falling back to defaults when
 * it is null. The companion holds the unlock window and the fingerprint error window.
 */
package com.welreno.user.safePrivate

import android.app.KeyguardManager
import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.obtenia.ydlcommon.base.BaseApp
import user.UserSettingsManager
import ul.ToastUtil2

class FingerPrintUtil {

    var fingerprintManager: FingerprintManagerCompat? = null
    var keyguardManager: KeyguardManager? = null
    /**
     * Shared by start and cancel. Cancel sets it to null, so the next start creates a fresh signal
     * instead of reusing one that was already cancelled.
     */
    private var cancellationSignal: CancellationSignal? = null


    var context: Context = BaseApp.getApp()

    interface AuthCallback {
        fun onSuccess()

        fun onFailed()

        fun onError()
    }

    /**
     * Sends the result to call and shows a toast for each outcome. Does nothing while
     * fingerprintManager is null, for example on an instance not obtained through getInstance.
     */
    fun startFingerPrint(call: AuthCallback) {
        if (cancellationSignal == null) {
            cancellationSignal = CancellationSignal()
        }
        fingerprintManager?.authenticate(null, 0, cancellationSignal, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                super.onAuthenticationError(errMsgId, errString)
                call.onError()
                ToastUtil2.show("操作过于频繁")
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                call.onFailed()
                ToastUtil2.show("指纹识别失败")
            }

            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                super.onAuthenticationSucceeded(result)
                call.onSuccess()
                ToastUtil2.show("指纹识别成功")
            }

        }, null)
    }

    fun cancelFingerPrint() {
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    /**
     * Runs on every getInstance call but only assigns while both managers are still null, so later
     * calls keep the managers already in place.
     */
    private fun initManagers() {
        if (fingerprintManager == null && keyguardManager == null) {
            fingerprintManager  = FingerprintManagerCompat.from(context)
            keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        }
    }

    /**
     * 判断解锁校验是否过期
     */
    fun isUnlockCheckExpired(): Boolean{
        // With no fingerprint and no gesture password there is nothing to unlock, so this returns
        // false and never reports expiry.
        if (!isFingerPrintEnabled() && getGesturePassword() == "") return false
        // A missing saved time falls back to now, so the elapsed time is about zero and the check
        // counts as not expired.
        val unlockCheckSuccessTime = UserSettingsManager.getSettings()?.unLockCheckSuccessTime
                ?: System.currentTimeMillis()
        // Example: a success saved at t and checked at t+600001 ms gives 600001, which is over
        // 600000, so the unlock check is due again.
        return System.currentTimeMillis() - unlockCheckSuccessTime > unlockCheckInterval
    }

    fun setTrendsClicked(isClicked: Boolean) {
        UserSettingsManager.getSettings()?.trendsIsClick = isClicked
    }

    fun hasAnyLock(): Boolean {
        return isFingerPrintEnabled() || getGesturePassword() != ""
    }

    fun isFingerPrintEnabled(): Boolean {
        return UserSettingsManager.getSettings()?.fingerPrintStatus ?: false
    }

    fun getGesturePassword(): String {
        return UserSettingsManager.getSettings()?.gesturePassword ?: ""
    }

    /**
     * Defaults to true when there are no settings, while the other flags default to false.
     */
    fun isTrendsClicked(): Boolean {
        return UserSettingsManager.getSettings()?.trendsIsClick ?: true
    }

    /**
     * Returns null, not false, when the managers were never set up; the two checks below behave
     * the same way.
     */
    fun isFingerprintHardwareDetected(): Boolean? {
        return fingerprintManager?.isHardwareDetected
    }

    fun hasEnrolledFingerprints(): Boolean? {
        return fingerprintManager?.hasEnrolledFingerprints()
    }

    fun isKeyguardSecure(): Boolean? {
        return keyguardManager?.isKeyguardSecure
    }

    fun setUnlockCheckSuccessTime(timeInMillis: Long) {
        UserSettingsManager.getSettings()?.unLockCheckSuccessTime = timeInMillis
    }

    fun setFingerPrintEnabled(isEnabled: Boolean) {
        UserSettingsManager.getSettings()?.fingerPrintStatus = isEnabled
    }

    fun setGesturePassword(password: String) {
        UserSettingsManager.getSettings()?.gesturePassword = password
    }


    companion object {
        /**
         * 600000 ms, which is ten minutes, compared against elapsed milliseconds.
         */
        val unlockCheckInterval = 10 * 60 * 1000
        /**
         * 120000 ms. When no error time is stored, the elapsed time is measured from 0, so
         * isFingerErrorExpired returns true.
         */
        val fingerErrorInterval = (10 * 60 * 1000 / 5).toLong()
        val tooManyAttemptsMessage = "错误次数太多，请稍后再试"
        val retryMessage = "请重试"
        val fingerLockedMessage = "指纹功能锁定，请2分钟后重试"
        val verifyAccountMessage = "\n错误次数太多,请验证账号\n"
        fun isFingerErrorExpired(): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            val fingerErrorTime = UserSettingsManager.getSettings()?.fingerErrorTime ?: 0L
            return currentTimeMillis - fingerErrorTime > fingerErrorInterval
        }

        /**
         * Always returns the same object and makes sure its managers exist before handing it out.
         */
        fun getInstance(): FingerPrintUtil {
            val util = FingerPrintUtil.InstanceHolder.getUtil()
            util.initManagers()
            return util
        }
    }

    private object InstanceHolder {
        fun getUtil(): FingerPrintUtil {
            return UtilHolder
        }

        private val UtilHolder = FingerPrintUtil()
    }
}
