/*
 * ARouter IProvider contract for the user module, so it can be looked up as a service through
 * ARouter. LoginSession is imported under the alias UserInfoBean, so userInfo and userResponse are
 * LoginSession types. Most methods either query locally stored flags and times or start UI flows
 * from a passed Activity or Context. Asynchronous results come back through callback interfaces or
 * the checkMineMsgNum lambda.
 */
package com.welreno.user.api.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.welreno.user.api.bean.LoginSession as UserInfoBean
import userbean.UserSetting
import login.LoginCallback as LoginCallBack
import usercallback.SecretDataCallBack
import usercallback.UpVersionCallBack
import usercallback.UserInfoCallBack

interface IUserService : IProvider {

    fun isLogin(): Boolean

    /**
     * 已登录返回 true；未登录时返回 false，jump 为 true 时打开登录页
     */
    fun checkLogin(context: Context, jump: Boolean): Boolean

    /**
     * 已登录且绑定了手机号返回 true；否则返回 false，jump 为 true 时打开登录或绑定手机号页
     */
    fun checkUserBindState(context: Context, jump: Boolean): Boolean

    /**
     * These three Intent builders match the signatures on IUserRouter, and the caller is
     * responsible for starting the returned Intent.
     */
    fun loginWayIntent(context: Context): Intent

    fun privacyIntent(activity: Activity): Intent

    fun inputPhoneIntent(activity: Activity, smsAction: String): Intent

    /** 打开更换绑定手机号页 */
    fun changePhone(activity: Activity)

    var isFirstLogin: Boolean

    /**
     * This is writable here, unlike userInfo on IUserRouter. Its type is the nested UserInfo of
     * the aliased LoginSession.
     */
    var userInfo: UserInfoBean.UserInfo?

    var userResponse: UserInfoBean?
    /**
     * 从接口获取用户信息
     */
    fun getUserInfoFromApi(callback: UserInfoCallBack)

    /**
     * Exposed here as a function, where IUserRouter has a userSetting property; the result may be
     * null.
     */
    fun getUserSetting(): UserSetting?

    //获取秘钥数据
     fun getSecretDataApi(context: Activity,respEngine: SecretDataCallBack)
    /**
     * 初始化隐私政策弹框
     */
    fun initPrivacyDialog(actitiy: Activity, title: String, msg: String)
    /**
     * 检查是否版本更新
     */
    fun checkUpVersion(activity: Activity, upVersionCallBack: UpVersionCallBack)
    /**
     * 更新界面展示
     */
    fun updateUI(view: Fragment)
    /**
     * 判断是否显示指纹密码页面
     */
    fun shouldShowFingerPage(activity: Activity)

    /**
     * 微信绑定后跳转输入手机号页面
     */

    fun wxBindToInputhonePage(activity: Activity)
    /**
     * 设置渠道
     */
    fun setChannelId()

    /**
     * 判断是否显示指纹密码界面
     * @param isKill 是否是从杀死后启动
     */

    fun shouldShowFingerPageFromKill(activity: Activity,isKill:Boolean)

    /**
     * 隐私政策弹框
     */
    fun hasPrivacyDialog(): Boolean

    /**
     * 隐私政策弹框弹的过程中
     */
    fun privacyDialogIsShow(): Boolean
    /**
     *首次加载隐私弹框
     */
    fun showPrivacyDialog()
    /**
     * 在设置里面点击退出登录的操作
     *
     */
    fun loginUtilsLogout(activity: Activity)

    /**
     * 保存解锁校验成功的时间
     * */
    fun putUnlockCheckSuccessTime(time:Long)

    /**
     * 退出登录，清除本地缓存
     */
    fun logoutlearLocal( )
    fun getRedPocketTime(): Long
    fun putRedPocketTime(time: Long)

    /**
     * 一键登录
     * @param isOpenDialog 是否弹出隐私政策弹窗
     */
    fun loginByOneKeyLogin(context: Context,isOpenDialog: Boolean): Boolean

    /**
     * 一键登录
     * @param isOpenDialog 是否弹出隐私政策弹窗
     * @param listener 一键登录监听
     */
    fun loginByOneKeyLoginCallBack(context: Context,isOpenDialog: Boolean,listener: LoginCallBack? = null): Boolean

    /**
     * 心跳方法
     */
    fun appHeartbeat(type: Int)

    /**
     * 一键登录环境是否可用
     */
    fun checkOneLoginEnvAvailable(): Boolean

    /**
     * 检查用户是否有新消息，查询主页"我的"下方消息数并作为回调
     */
    fun checkMineMsgNum(callback: (hadMsg: Boolean, msgNum: Int) -> Unit)

    /**
     *  获取底部主页面我的Fragment
     */
    fun getMineFragment(): Fragment

    /**
     * 判断展示隐私与安全提示
     */
    fun safeTipViewGone(): Boolean

    /**
     * This setter pairs with getChatTeamHisShow, which IUserRouter exposes as the chatTeamHisShow
     * property.
     */
    fun setChatTeamHisShowed(isShowed: Boolean)
    fun getChatTeamHisShow(): Boolean

    /**
     * 验证码发送次数过多，请稍后再试
     */
    fun errorAgainTime(): Long

    /**
     * 是否有版本更新
     */
    fun hasUpdate(): Boolean

    /**
     * A read-only property here, while IUserRouter declares isFirstStart as a function.
     */
    val isFirstStart: Boolean

    val secretPageRequestOkCode: Int

    val isSafePrivacyClicked: Boolean
    fun setTrendsSafeTip(isFirstLogin: Boolean)
    fun putSafePrivacyClicked(isFirstLogin: Boolean)

    /**
     * 清除用户 SP 数据
     */
    fun clearUserInfo()

    /**
     * 判断绑定状态
     */
    fun isBindPhone(): Boolean

    fun startFromGuide(context: Context, showLogin: Boolean, finishCurrent: Boolean)

    /**
     * Both updaters accept null, as on IUserRouter, but this one takes the LoginSession-based
     * UserInfo type.
     */
    fun updateUserInfoSp(info: UserInfoBean.UserInfo?)

    fun updateUserSetingSp(setting: UserSetting?)

}
