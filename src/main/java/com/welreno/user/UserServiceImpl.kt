/*
 * Implements IUserService on top of one private SharedPreferences file, user_info, which holds the
 * login session and several flags. The session is stored as Gson JSON under the session key.
 * userResponse decodes it on every read and rewrites it whole on every write, and userInfo and
 * updateUserInfoSp both go through it, so isLogin, isBindPhone and MineFragment all see the last
 * stored copy. init must run before any preference access, because sp reads the lateinit context.
 * Methods that need a screen open RegisterAndLoginActivity, passing either the purpose as the
 * SMS_ACTION extra or a pending LoginCallback.
 */
package com.welreno.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.api.service.IUserService
import com.welreno.user.mine.MineFragment
import com.welreno.user.mine.data.MineRepository
import com.welreno.user.ui.login.H5Activity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.http.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import userbean.UserSetting
import login.LoginCallback
import usercallback.SecretDataCallBack
import usercallback.UpVersionCallBack
import usercallback.UserInfoCallBack

/**
 * 用户服务：登录会话与用户相关的本地状态保存在 SharedPreferences 中，其他模块通过 ServiceLocator 取得
 */
@Route(path = "/user/UserService")
class UserServiceImpl : IUserService {

    private lateinit var context: Context
    private val gson = Gson()

    /**
     * This looks the file up through context on each access, so reading it before init throws for
     * the uninitialized lateinit property.
     */
    private val sp: SharedPreferences
        get() = context.getSharedPreferences("user_info", Context.MODE_PRIVATE)

    override fun init(context: Context) {
        // Keeps the application context so the service does not hold the Activity it was given,
        // and falls back to the argument when applicationContext is null.
        this.context = context.applicationContext ?: context
    }

    override fun isLogin(): Boolean {
        // Both uid and accessToken must be non-empty, so a stored session that lacks either one
        // counts as logged out.
        val session = userResponse ?: return false
        return !session.uid.isNullOrEmpty() && !session.accessToken.isNullOrEmpty()
    }

    override fun checkLogin(context: Context, jump: Boolean): Boolean {
        if (isLogin()) return true
        if (jump) RegisterAndLoginActivity.start(context)
        return false
    }

    override fun checkUserBindState(context: Context, jump: Boolean): Boolean {
        // checkLogin already opens the login page when jump is true, so a logged-out user never
        // reaches the bind-phone branch below.
        if (!checkLogin(context, jump)) return false
        if (isBindPhone()) return true
        if (jump) {
            val intent = Intent(context, RegisterAndLoginActivity::class.java)
                .putExtra(RegisterAndLoginActivity.SMS_ACTION, RegisterAndLoginActivity.ACTION_BIND_PHONE)
            // Android throws when an activity is started from a non-Activity context without
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        return false
    }

    override fun loginWayIntent(context: Context): Intent = Intent(context, RegisterAndLoginActivity::class.java)

    override fun privacyIntent(activity: Activity): Intent = Intent(activity, H5Activity::class.java)

    override fun inputPhoneIntent(activity: Activity, smsAction: String): Intent =
        Intent(activity, RegisterAndLoginActivity::class.java).putExtra(RegisterAndLoginActivity.SMS_ACTION, smsAction)

    override fun changePhone(activity: Activity) {
        activity.startActivity(inputPhoneIntent(activity, RegisterAndLoginActivity.ACTION_BIND_PHONE))
    }

    /**
     * This defaults to true while the first_login key has never been written.
     */
    override var isFirstLogin: Boolean
        get() = sp.getBoolean("first_login", true)
        set(value) = sp.edit().putBoolean("first_login", value).apply()

    override var userInfo: LoginSession.UserInfo?
        get() = userResponse?.userInfo
        set(value) = updateUserInfoSp(value)

    /**
     * Each get decodes a new LoginSession, so edits to a returned object are lost until they are
     * written back through this setter, as updateUserInfoSp does. Setting null removes the key,
     * after which isLogin returns false.
     */
    override var userResponse: LoginSession?
        get() = sp.getString("session", null)?.let { gson.fromJson(it, LoginSession::class.java) }
        set(value) {
            if (value == null) sp.edit().remove("session").apply()
            else sp.edit().putString("session", gson.toJson(value)).apply()
        }

    override fun getUserInfoFromApi(callback: UserInfoCallBack) {
        // The fetched userInfo is saved before onSuccess runs, so the callback can already read it
        // back through userInfo. Both callbacks run on the main thread.
        MineRepository.http.fetchUserInfo()
            .compose(RxUtils.resultJavaData())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This does nothing when no session is stored.
                updateUserInfoSp(it.userInfo)
                callback.onSuccess(it)
            }, { callback.onError(it.message) })
    }

    /**
     * Returns null until updateUserSetingSp has saved a non-null setting.
     */
    override fun getUserSetting(): UserSetting? =
        sp.getString("setting", null)?.let { gson.fromJson(it, UserSetting::class.java) }

    override fun getSecretDataApi(context: Activity, respEngine: SecretDataCallBack) {
        // 本机没有隐私锁的秘钥数据，按未开启返回
        respEngine.onSecretData(false)
    }

    override fun initPrivacyDialog(actitiy: Activity, title: String, msg: String) {
        // 隐私政策弹框（PrivacyDialog）尚未接入
    }

    override fun checkUpVersion(activity: Activity, upVersionCallBack: UpVersionCallBack) {
        // Reports the flag that MineRepository.local keeps. No network check happens here.
        upVersionCallBack.onChecked(hasUpdate())
    }

    /**
     * Only a MineFragment is refreshed, and any other fragment is ignored.
     */
    override fun updateUI(view: Fragment) {
        (view as? MineFragment)?.refreshUserInfo()
    }

    override fun shouldShowFingerPage(activity: Activity) {
        // 指纹/手势锁未开启时无需展示
    }

    override fun wxBindToInputhonePage(activity: Activity) {
        activity.startActivity(inputPhoneIntent(activity, RegisterAndLoginActivity.ACTION_BIND_PHONE))
    }

    override fun setChannelId() {
    }

    override fun shouldShowFingerPageFromKill(activity: Activity, isKill: Boolean) {
        shouldShowFingerPage(activity)
    }

    override fun hasPrivacyDialog(): Boolean = false

    override fun privacyDialogIsShow(): Boolean = false

    override fun showPrivacyDialog() {
    }

    override fun loginUtilsLogout(activity: Activity) {
        LoginUtils.logout()
        RegisterAndLoginActivity.start(activity)
    }

    override fun putUnlockCheckSuccessTime(time: Long) = sp.edit().putLong("unlock_check_time", time).apply()

    /**
     * This removes only the stored session. The setting and the flags in user_info stay.
     */
    override fun logoutlearLocal() = clearUserInfo()

    override fun getRedPocketTime(): Long = MineRepository.local.getRedPocketTime()

    override fun putRedPocketTime(time: Long) = MineRepository.local.putRedPocketTime(time)

    /**
     * Passes a null listener, which replaces any listener that an earlier call left pending.
     */
    override fun loginByOneKeyLogin(context: Context, isOpenDialog: Boolean): Boolean =
        loginByOneKeyLoginCallBack(context, isOpenDialog, null)

    /**
     * 已登录返回 true；未登录时打开登录页（一键登录不可用），返回 false，登录成功后回调 listener
     */
    override fun loginByOneKeyLoginCallBack(context: Context, isOpenDialog: Boolean, listener: LoginCallback?): Boolean {
        if (isLogin()) return true
        // The listener is stored in a static field before the page starts, and a later call
        // overwrites it, so only the most recent listener is kept.
        RegisterAndLoginActivity.pendingCallBack = listener
        RegisterAndLoginActivity.start(context)
        return false
    }

    override fun appHeartbeat(type: Int) {
    }

    override fun checkOneLoginEnvAvailable(): Boolean = false

    override fun checkMineMsgNum(callback: (hadMsg: Boolean, msgNum: Int) -> Unit) {
        // Always reports that there are no messages.
        callback(false, 0)
    }

    override fun getMineFragment(): Fragment = MineFragment()

    override fun safeTipViewGone(): Boolean = sp.getBoolean("safe_tip_clicked", false)

    override fun setChatTeamHisShowed(isShowed: Boolean) = sp.edit().putBoolean("chat_team_his", isShowed).apply()

    override fun getChatTeamHisShow(): Boolean = sp.getBoolean("chat_team_his", false)

    override fun errorAgainTime(): Long = sp.getLong("error_again_time", 0L)

    override fun hasUpdate(): Boolean = MineRepository.local.hasUpdate()

    override val isFirstStart: Boolean
        get() = sp.getBoolean("first_start", true)

    override val secretPageRequestOkCode: Int = 0x5EC

    override val isSafePrivacyClicked: Boolean
        get() = sp.getBoolean("safe_privacy_clicked", false)

    /**
     * Stores the negation: setTrendsSafeTip(true) writes false, so safeTipViewGone then returns
     * false, and passing false makes it return true.
     */
    override fun setTrendsSafeTip(isFirstLogin: Boolean) = sp.edit().putBoolean("safe_tip_clicked", !isFirstLogin).apply()

    /**
     * The value is negated the same way, so putSafePrivacyClicked(false) makes
     * isSafePrivacyClicked return true.
     */
    override fun putSafePrivacyClicked(isFirstLogin: Boolean) = sp.edit().putBoolean("safe_privacy_clicked", !isFirstLogin).apply()

    override fun clearUserInfo() {
        userResponse = null
    }

    /**
     * Returns false when logged out, when userInfo is null, or when phone is null or empty.
     */
    override fun isBindPhone(): Boolean = !userInfo?.phone.isNullOrEmpty()

    override fun startFromGuide(context: Context, showLogin: Boolean, finishCurrent: Boolean) {
        // This is written before the login page opens, so isFirstStart reads false from then on
        // even if the user leaves without logging in.
        sp.edit().putBoolean("first_start", false).apply()
        RegisterAndLoginActivity.startFromGuide(context, showLogin, finishCurrent)
    }

    override fun updateUserInfoSp(info: LoginSession.UserInfo?) {
        // Without a stored session the new info is dropped, so userInfo stays null until a session
        // is saved.
        val session = userResponse ?: return
        session.userInfo = info
        // The whole session is written back, because the object read above is a fresh copy.
        userResponse = session
    }

    override fun updateUserSetingSp(setting: UserSetting?) {
        // A null setting removes the stored one, so getUserSetting returns null afterwards.
        if (setting == null) sp.edit().remove("setting").apply()
        else sp.edit().putString("setting", gson.toJson(setting)).apply()
    }
}
