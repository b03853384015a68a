/*
 * Connects commands from embedded web pages, and shared navigation requests, to the app's own
 * screens and user data. The listener returned by getH5WebListener handles the phone and voice
 * listen commands. Each calls connectListen, shows a progress dialog on subscribe, and dismisses
 * it on the main thread when a response or an error arrives. It then branches on the response
 * code: 0 starts a call, 100007 offers recharge, 100008 offers phone binding, and any other code
 * shows the server message. getAxbPhone repeats this flow for a dialed call, and the voice path
 * falls back to it when offline. The other overrides forward to MainActivity, the IM service or
 * the user router, and default to false, 0 or null when no user router is returned.
 */
package com.jalvitra.welreno.router

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.jalvitra.welreno.activity.MainActivity
import com.jalvitra.welreno.R
import com.jalvitra.welreno.h5.WVClickAbstractListener
import com.jalvitra.welreno.mine.RechargeActivity
import com.welreno.common.tools.RxNetTool
import com.obtenia.webview.TellData
import com.welreno.dynamic.publishTrend.PublishTrendActivity
import im.ImManager
import com.welreno.im.session.MyP2PMoreListener
import com.welreno.im.session.SessionHelper
import com.welreno.phonecall.PhoneCallDataManager
import com.jalvitra.welreno.fragment.PhoneCallDialogFragment
import com.welreno.phonecall.param.ConnectParam
import com.welreno.phonecall.response.Connect
import com.welreno.router.RouterManager
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.dialog.NormalDialog
import com.welreno.ydlcommon.h5.H5JsBean
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.h5.WebViewClientClickListener
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.IYdlCommonRouter
import com.welreno.ydlcommon.router.YdlUserInfo
import com.welreno.ydlcommon.utils.UMEventUtils

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds no state of its own. Every result comes from the routers, managers and activities it
 * calls, so each call reflects their state at that moment.
 */
class YdlCommonRouteImpl : IYdlCommonRouter {
    /**
     * Builds a new listener on each call, capturing activity and tellData. tellData supplies the
     * head and phone that the in-app call dialog shows when listenTel gets code 0 with an empty
     * onePhone.
     */
    override fun getH5WebListener(activity: NewH5Activity, tellData: TellData): WebViewClientClickListener {
        return object : WVClickAbstractListener(activity) {
            override fun setTitle(jsData: H5JsBean.H5JsCmd.Params?) {
                // A null jsData passes a null title through to the activity.
                activity.setWebViewTitle(jsData?.title)
            }

            /**
             * Requests a listen connection with mode 1 and an empty third argument. When jsData is
             * null, only the analytics event and the dismissal below run.
             */
            override fun listenTel(jsData: H5JsBean.H5JsCmd.Params?) {
                UMEventUtils.um_listening(mContext)
                // Clears any progress dialog still showing, so the one shown by doOnSubscribe is
                // the only one left while the request runs.
                activity.dismissProgressDialog()
                jsData ?. apply {
                    // id here is jsData.id, because apply binds jsData as this.
                    PhoneCallDataManager.getHttp().connectListen(ConnectParam(id, 1, ""))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe({
                                // doOnSubscribe runs before the request goes out, so the dialog
                                // covers the whole wait. The success callback and the error
                                // callback both dismiss it.
                                activity.showProgressDialog("")
                            })
                            .subscribe({ data: BaseResponse<Connect> ->
                                activity.dismissProgressDialog()
                                when {
                                    // An empty onePhone means the call is handled in-app: the
                                    // dialog fragment gets the head and phone from tellData plus
                                    // call_id, and its class name serves as its tag. Otherwise the
                                    // number goes to the dialer; for example, onePhone 4001234
                                    // becomes tel:4001234, and ACTION_DIAL opens the dial pad
                                    // without placing the call.
                                    data.code == 0 -> if (TextUtils.isEmpty(data.data.onePhone)) {
                                        val fragment = PhoneCallDialogFragment.newInstance(tellData.head, tellData.phone, data.data.call_id)
                                        fragment.show(activity.supportFragmentManager, fragment.javaClass.name)
                                    } else {
                                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.data.onePhone}"))
                                        activity.startActivity(intent)
                                    }
                                    // The balance dialog puts needRecharge into its message. The
                                    // recharge button passes the same string under the key money,
                                    // inside a Bundle added as the extra named bundle.
                                    data.code == 100007 -> NormalDialog.Builder(activity)
                                            .setTitle("")
                                            .setMessage("当前余额不足\n本次连接最少需要充值${data.data.needRecharge}元")
                                            .setPositiveButton("充值", DialogInterface.OnClickListener { di, _ ->
                                                var intent = Intent(activity, RechargeActivity::class.java)
                                                var bundle = Bundle()
                                                bundle.putString("money", data.data.needRecharge)
                                                intent.putExtra("bundle", bundle)
                                                activity.startActivity(intent)
                                                // The dialog is closed after the recharge screen is
                                                // started, so it is gone when the user returns to
                                                // the page.
                                                di?.dismiss()
                                            })
                                            .setNegativeButton("放弃", DialogInterface.OnClickListener { dialog, _ ->
                                                dialog?.dismiss()
                                            })
                                            .create()
                                            .show()
                                    // The binding dialog is built with the left and true options.
                                    // If getUserRouter returns null, the bind button only
                                    // dismisses the dialog.
                                    data.code == 100008 -> NormalDialog.Builder(activity, "left", true)
                                            .setTitle("")
                                            .setMessage("电话连接需要绑定手机哦~")
                                            .setPositiveButton("果断绑定", DialogInterface.OnClickListener { di, which ->
                                                RouterManager.getUserRouter()?.let { activity.startActivity(it.inputPhoneIntent(activity, "wxbind")) }
                                                di?.dismiss()
                                            })
                                            .setNegativeButton("忍痛放弃", DialogInterface.OnClickListener { dialog, _ ->
                                                dialog?.dismiss()
                                            })
                                            .create()
                                            .show()
                                    else -> {
                                        // Any code other than 0, 100007 and 100008 ends with a
                                        // toast of msg and no navigation.
                                        ToastHelper.show(data.msg)
                                    }
                                }
                            }, object : ThrowableConsumer() {
                                // Failures arrive here as a message string. The success callback
                                // never runs on failure, so this dismissal is the only one that
                                // clears the progress dialog.
                                override fun accept(msg: String) {
                                    activity.dismissProgressDialog()
                                    ToastHelper.show(msg)
                                }
                            })
                }
            }

            /**
             * Follows the same request flow as listenTel but with mode 0 and the agora tag. Code 0
             * leads to an in-app voice room instead of a call dialog.
             */
            override fun listenAgora(jsData: H5JsBean.H5JsCmd.Params?) {
                UMEventUtils.um_listening(mContext)
                activity.dismissProgressDialog()
                jsData ?. apply {
                    // pid holds the same value passed as id to ConnectParam. It is kept for the
                    // offline fallback and for the listen id extra.
                    var pid = jsData.id
                    PhoneCallDataManager.getHttp().connectListen(ConnectParam(id, 0, "agora"))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe({
                                activity.showProgressDialog("")
                            })
                            .subscribe({ data: BaseResponse<Connect> ->
                                activity.dismissProgressDialog()
                                when {
                                    // On code 0, three checks run in order: connectivity, listener
                                    // status, then the required room fields. Navigation happens
                                    // only if all three pass. When offline, the right button falls
                                    // back to getAxbPhone with pid, and the left button's handler
                                    // is empty.
                                    data.code == 0 -> if (!RxNetTool.isConnected(mContext)) {
                                        CommonDialog.create(mContext).setTitle("温馨提示")
                                                .setMessage("当前网络异常\n请使用普通电话拨打？")
                                                .setLeftOnclick("暂不拨打") { }
                                                .setRightClick("普通电话拨号") {
                                                    getAxbPhone(pid, activity)
                                                }
                                                .show()
                                    } else if (data.data.expertInfo.listenerStatus != 1) {
                                        ToastHelper.show("老师正在通话中，请稍后重试")
                                    } else if (TextUtils.isEmpty(data.data.expertInfo.channelId) || TextUtils.isEmpty(data.data.expertInfo.remainingTime)) {
                                        ToastHelper.show("服务端返回参数异常，请刷新页面后重试")
                                    } else {
                                        // Opens the voice room by route path, passing every field
                                        // as a String extra. pid goes through toString, so 42 is
                                        // sent as "42". navigation uses mContext rather than
                                        // activity.
                                        ARouter.getInstance().build("/av/AudioHomeActivity")
                                                .withString("intent_expert_head_url", data.data.expertInfo.expertHeadUrl)
                                                .withString("intent_expert_name", data.data.expertInfo.expertName)
                                                .withString("intent_expert_tips", data.data.expertInfo.expertTips)
                                                .withString("intent_room_id", data.data.expertInfo.channelId)
                                                .withString("intent_remain_time", data.data.expertInfo.remainingTime)
                                                .withString("INTENT_CALL_ID", data.data.call_id)
                                                .withString("intent_relation_id", data.data.relation_id)
                                                .withString("intent_token", data.data.expertInfo.token)
                                                .withString("intent_signal_token", data.data.expertInfo.signalToken)
                                                .withString("intent_listener_uid", data.data.expertInfo.listenerUid)
                                                .withString("intent_total_duration", data.data.expertInfo.totalDuration)
                                                .withString("intent_comment_url", data.data.expertInfo.commentUrl)
                                                .withString("intent_listen_id", pid.toString())
                                                .navigation(mContext)
                                    }
                                    // Same recharge dialog and bundle shape as in listenTel.
                                    data.code == 100007 -> NormalDialog.Builder(activity)
                                            .setTitle("")
                                            .setMessage("当前余额不足\n本次连接最少需要充值${data.data.needRecharge}元")
                                            .setPositiveButton("充值", DialogInterface.OnClickListener { di, _ ->
                                                var intent = Intent(activity, RechargeActivity::class.java)
                                                var bundle = Bundle()
                                                bundle.putString("money", data.data.needRecharge)
                                                intent.putExtra("bundle", bundle)
                                                activity.startActivity(intent)
                                                di?.dismiss()
                                            })
                                            .setNegativeButton("放弃", DialogInterface.OnClickListener { dialog, _ ->
                                                dialog?.dismiss()
                                            })
                                            .create()
                                            .show()
                                    // Same binding dialog as in listenTel, including the null user
                                    // router case.
                                    data.code == 100008 -> NormalDialog.Builder(activity, "left", true)
                                            .setTitle("")
                                            .setMessage("电话连接需要绑定手机哦~")
                                            .setPositiveButton("果断绑定", DialogInterface.OnClickListener { di, which ->
                                                RouterManager.getUserRouter()?.let { activity.startActivity(it.inputPhoneIntent(activity, "wxbind")) }
                                                di?.dismiss()
                                            })
                                            .setNegativeButton("忍痛放弃", DialogInterface.OnClickListener { dialog, _ ->
                                                dialog?.dismiss()
                                            })
                                            .create()
                                            .show()
                                    else -> {
                                        // Codes other than the three handled above only show msg.
                                        ToastHelper.show(data.msg)
                                    }
                                }
                            }, object : ThrowableConsumer() {
                                // As in listenTel, this handler must dismiss the progress dialog,
                                // because no success callback follows a failure.
                                override fun accept(msg: String) {
                                    activity.dismissProgressDialog()
                                    ToastHelper.show(msg)
                                }
                            })
                }
            }
        }
    }

    //普通电话拨号接口
    fun getAxbPhone(id: Int, activity: NewH5Activity) {
        // Sends the same mode 1 request as listenTel. On code 0 it goes straight to the dialer
        // with onePhone and has no in-app dialog branch.
        PhoneCallDataManager.getHttp().connectListen(ConnectParam(id, 1, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({
                    // Shows the progress dialog at subscription. Both callbacks below clear it.
                    activity.showProgressDialog("")
                })
                .subscribe({ data: BaseResponse<Connect> ->
                    activity.dismissProgressDialog()
                    // The codes map to the same outcomes as in the web listener: dialing,
                    // recharge, binding or a toast.
                    when {
                        data.code == 0 -> {
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.data.onePhone}"))
                            activity.startActivity(intent)
                        }
                        data.code == 100007 -> NormalDialog.Builder(activity)
                                .setTitle("")
                                .setMessage("当前余额不足\n本次连接最少需要充值${data.data.needRecharge}元")
                                .setPositiveButton("充值", DialogInterface.OnClickListener { di, _ ->
                                    var intent = Intent(activity, RechargeActivity::class.java)
                                    var bundle = Bundle()
                                    bundle.putString("money", data.data.needRecharge)
                                    intent.putExtra("bundle", bundle)
                                    activity.startActivity(intent)
                                    di?.dismiss()
                                })
                                .setNegativeButton("放弃", DialogInterface.OnClickListener { dialog, _ ->
                                    dialog?.dismiss()
                                })
                                .create()
                                .show()
                        data.code == 100008 -> NormalDialog.Builder(activity, "left", true)
                                .setTitle("")
                                .setMessage("电话连接需要绑定手机哦~")
                                .setPositiveButton("果断绑定", DialogInterface.OnClickListener { di, which ->
                                    RouterManager.getUserRouter()?.let { activity.startActivity(it.inputPhoneIntent(activity, "wxbind")) }
                                    di?.dismiss()
                                })
                                .setNegativeButton("忍痛放弃", DialogInterface.OnClickListener { dialog, _ ->
                                    dialog?.dismiss()
                                })
                                .create()
                                .show()
                        else -> {
                            ToastHelper.show(data.msg)
                        }
                    }
                }, object : ThrowableConsumer() {
                    // Clears the dialog and shows the failure message, since the success callback
                    // does not run on failure.
                    override fun accept(msg: String) {
                        activity.dismissProgressDialog()
                        ToastHelper.show(msg)
                    }
                })
    }

    /**
     * Returns the base listener with no overrides, so discovery pages get only its default
     * handling.
     */
    override fun getDiscoveryWebListener(activity: Activity): WebViewClientClickListener {
        return WVClickAbstractListener(activity)
    }

    override fun startChooseLoginWay(activity: NewH5Activity) {
        // Hands off to the login screen's own start method with the web activity as context.
        RegisterAndLoginActivity.start(activity)
    }

    override fun startPublishTrend(activity: NewH5Activity, url: String, cover: String, title: String) {
        // url, cover and title go under the Test_ keys in a Bundle that is sent as the extra named
        // bundle.
        val bundle = Bundle()
        bundle.putString("Test_url", url);
        bundle.putString("Test_cover", cover)
        bundle.putString("Test_title", title)
        val intent = Intent(activity, PublishTrendActivity::class.java)
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent)
    }

    override fun publishArticleToTrend(activity: Activity, url: String, cover: String, title: String) {
        // Uses PublishTrendActivity's article factory instead of building the bundle by hand as
        // startPublishTrend does.
        val intent = PublishTrendActivity.newIntentForArticle(activity, url, cover, title)
        activity.startActivity(intent)
    }

    override fun startMain(activity: Activity, isSplashActivity: Boolean) {
        // The static flag is set before start so that it already holds this value when
        // MainActivity launches. It is true only when the caller passes isSplashActivity as true.
        MainActivity.loginChecked = isSplashActivity
        MainActivity.start(activity)
    }

    override fun isHasUnread(): Boolean {
        // Reads the unread state from the IM service on every call, with no caching here.
        return ImManager.getImService().isHasUnread()
    }

    override fun startMain(context: Context, selectTab: Int, trend_tap: String?) {
        // Passes selectTab and trend_tap through unchanged. A null trend_tap is allowed by the
        // signature.
        MainActivity.startWithTab(context, selectTab, trend_tap)
    }

    /**
     * Has an expression body, so it returns whatever the chosen branch returns. A logged-in user
     * gets a P2P session with account 14 and a listener named from the service string resource.
     * Otherwise the login screen opens.
     */
    override fun setMoreService(context: Context) = if (AppIn.isLogin()) {
        SessionHelper.startP2pSession(context, -1, "14", null,
                MyP2PMoreListener(
                        "14",
                        context.getString(R.string.service),
                        "http://static.app.example/mobile/images/avatar_girl_app.png"))
    } else {
        RegisterAndLoginActivity.start(context)
    }

    /**
     * Returns false when no user router is available.
     */
    override fun safeTipViewGone(): Boolean = RouterManager.getUserRouter()?.safeTipViewGone() ?: false

    override fun setTrendsSafeTip(status: Boolean) {
        // Does nothing when no user router is available.
        RouterManager.getUserRouter()?.setTrendsSafeTip(status)
    }

    override fun startPrivacy(context: Context) {
        // Casts context to Activity, so callers must pass an Activity context or the cast throws a
        // ClassCastException.
        context.startActivity(RouterManager.getUserRouter()?.privacyIntent(context as Activity))
    }

    /**
     * Returns 0L when no user router is available.
     */
    override fun errorAgainTime(): Long = RouterManager.getUserRouter()?.errorAgainTime() ?: 0L

    override fun getUserInfo(): YdlUserInfo? {
        // Returns null when there is no user router or no userResponse. Null string fields become
        // empty strings. userInfo must be non-null here, because !! throws otherwise.
        return RouterManager.getUserRouter()?.userResponse?.run {
            YdlUserInfo(
                    uid ?: "",
                    accessToken ?: "",
                    hxpwd ?: "",
                    userInfo!!.nick_name ?: "",
                    userInfo!!.head ?: "")
        }
    }

    override fun startP2PXiaoYi(context: Context) {
        // Calls getImRouter without a null-safe call, unlike the user router calls in this class.
        RouterManager.getImRouter().startP2PXiaoYi(context)
    }

    /**
     * Returns false when no user router is available.
     */
    override fun isLogin(): Boolean = RouterManager.getUserRouter()?.isLogin() ?: false

    /**
     * Converts uid with toInt, so "1024" gives 1024. A missing router, userInfo or uid gives 0.
     */
    override fun getUid(): Int = RouterManager.getUserRouter()?.userInfo?.uid?.toInt() ?: 0

    /**
     * Returns null when the router, userInfo or accessToken is missing.
     */
    override fun getAccessToken(): String? = RouterManager.getUserRouter()?.userInfo?.accessToken

    override fun cleanUnReadNum() {
        // Does nothing when getAppRouter returns null.
        RouterManager.getAppRouter()?.cleanUnReadnum()
    }
}
