/*
 * Answers login questions through the IUserService that ServiceLocator returns, and opens per-user
 * settings backed by SharedPreferences. getSettings takes the uid from the current session and
 * opens the file named user_settings_ plus that uid, so each user's settings stay apart.
 * UserSettings then reads and writes single keys in that file. Nothing is cached here: each call
 * looks up the service and the session again.
 */
package user

import android.content.Context
import android.content.SharedPreferences
import com.welreno.ydlcommon.app.YdlCommonApp
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.api.service.IUserService

/**
 * 当前登录用户及其本机设置（解锁方式、手势密码等，按 uid 分别保存）
 */
object UserSettingsManager {

    /**
     * Looked up on every call rather than stored, so each answer comes from whatever service the
     * locator returns at that moment.
     */
    private fun service() = ServiceLocator.getService(IUserService::class.java)

    @JvmStatic
    fun isLogin(): Boolean = service().isLogin()

    /**
     * isLogin is checked first, so a logged-out state gives null whatever userResponse still
     * holds.
     */
    @JvmStatic
    fun getUserSession(): LoginSession? = if (isLogin()) service().userResponse else null

    @JvmStatic
    fun getUserInfo(): LoginSession.UserInfo? = getUserSession()?.userInfo

    /** 当前用户的设置，未登录时为 null */
    @JvmStatic
    fun getSettings(): UserSettings? {
        // A null session or a null uid both return null. For a uid of 42, the file opened is
        // user_settings_42.
        val uid = getUserSession()?.uid ?: return null
        return UserSettings(YdlCommonApp.getApp().getSharedPreferences("user_settings_$uid", Context.MODE_PRIVATE))
    }

    /**
     * Each setter calls apply, which updates the in-memory value at once and writes to disk in the
     * background. A getter called right after a setter therefore sees the new value.
     */
    class UserSettings(private val sp: SharedPreferences) {
        /** 上次解锁校验成功的时间（毫秒） */
        var unLockCheckSuccessTime: Long
            get() = sp.getLong("unlock_check_success_time", 0L)
            set(value) = sp.edit().putLong("unlock_check_success_time", value).apply()

        /**
         * Defaults to true when the key has never been written, whereas fingerPrintStatus defaults
         * to false.
         */
        var trendsIsClick: Boolean
            get() = sp.getBoolean("trends_is_click", true)
            set(value) = sp.edit().putBoolean("trends_is_click", value).apply()

        var fingerPrintStatus: Boolean
            get() = sp.getBoolean("finger_print_status", false)
            set(value) = sp.edit().putBoolean("finger_print_status", value).apply()

        var gesturePassword: String
            get() = sp.getString("gesture_password", "") ?: ""
            set(value) = sp.edit().putString("gesture_password", value).apply()

        var fingerErrorTime: Long
            get() = sp.getLong("finger_error_time", 0L)
            set(value) = sp.edit().putLong("finger_error_time", value).apply()
    }
}
