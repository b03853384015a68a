/*
 * Starts a voice call to a listener and loads two values for the call-exit page, posting each
 * outcome to ApiStateLivedata fields the UI observes. The call flow runs from
 * getDoctorInfoAndDial, which checks the listener's line status, to checkPermission, which shows a
 * permission dialog, and on to listenDial, which asks the server to connect. listenDial then takes
 * the Agora route (agora, then callAgora, which posts the params bean) or the phone route (axb).
 * The status check caches mBuyUrl and mListenerUid, which the dialog and the success bean read
 * later, so that check must run first for them to be set. Each request runs on the io scheduler,
 * delivers on the main thread and is bound to the owner's lifecycle.
 */
package com.obtenia.audioim

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.audioim.api.IAudioImService
import com.obtenia.audioim.bean.ConfideAudioParamsBean
import com.obtenia.audioim.bean.ExpertInfoBean
import com.obtenia.audioim.http.AudioNetAPi
import com.obtenia.confide.home.ConfidePermissionDialog
import com.obtenia.confide.home.bean.ConfideConnectResponse
import com.obtenia.confide.home.bean.ConnectParamJava
import com.obtenia.confide.home.http.ConfideHttp
import com.obtenia.ydlcommon.data.http.api.JsonUtils
import com.obtenia.ydlcommon.data.http.api.NetApiStore
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import config.CallEndConfig
import im.ImManager
import ui.MicPermission
import ui.ProgressDrawable
import logger.CallLogger
import toast.ErrorToast
import com.obtenia.ydlnet.ApiFactory
import toast.ToastUtil3

class AudioHomeViewModel constructor(owner: LifecycleOwner) : BaseViewModel(owner) {

    //倾诉页面相关参数Model
    val mAudioHomeModelLD = ApiStateLivedata<ConfideAudioParamsBean>()

    //获取挽留最高优惠金额
    val mConfideMaxCouponModelLD = ApiStateLivedata<Double>()

    //获取倾诉结束页退出config参数Model
    val mConfideCallEndConfigModelLD = ApiStateLivedata<CallEndConfig>()

    /**
     * Buy link from the last successful status check. It is copied into the ConfideAudioParamsBean
     * on success and is null until a check has succeeded.
     */
    private var mBuyUrl: String? = null

    /**
     * Listener uid, as text, from the last successful status check. It is handed to
     * ConfidePermissionDialog and is null until then.
     */
    private var mListenerUid: String? = null

    /**
     * 获取老师详细接口
     */
    @SuppressLint("CheckResult")
    fun getDoctorInfoAndDial(activity: AppCompatActivity, doctorId: String, id: Long) {
        CallLogger.instance.log("Agora", "doctorId:$doctorId")
        // Only a code of "200" counts as success. Any other code, or a thrown error, shows a toast
        // and posts an error to mAudioHomeModelLD.
        ApiFactory.create(AudioNetAPi::class.java).getDialStatus(doctorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))//生命周期绑定
            .subscribe({
                if ("200" == it.code) {
                    // Both values are cached before branching, so that checkPermission, called
                    // below, can pass the uid to its dialog.
                    mBuyUrl = it.data.buyUrl
                    mListenerUid = it.data.uid.toString()
                    // Only line values 1 and 4 go on to dialing, always with type 3 and callType
                    // "1". Values 2, 5 and 6 give the offline message, and every other value, 3
                    // included, gives the busy message.
                    it.data.confideLine.let { confideLine ->
                        if (confideLine == 1 || confideLine == 4) {
                            checkPermission(id, 3, activity, "1")
                        } else if (confideLine == 2 || confideLine == 5 || confideLine == 6) {
                            ErrorToast.show("老师已离线，可私聊提醒上线")
                            mAudioHomeModelLD.setError("老师已离线，可私聊提醒上线")
                        } else if (confideLine == 3) {
                            ErrorToast.show("老师正在通话中，请稍后重试")
                            mAudioHomeModelLD.setError("老师正在通话中，请稍后重试")
                        } else {
                            ErrorToast.show("老师正在通话中，请稍后重试")
                            mAudioHomeModelLD.setError("老师正在通话中，请稍后重试")
                        }
                    }
                    CallLogger.instance.log("Agora", "咨询师在线状态：${it.data.confideLine}")
                } else {
                    ErrorToast.show(it.msg)
                    mAudioHomeModelLD.setError(it.msg)
                    CallLogger.instance.log("Agora", it.msg)
                }
            }, {
                ErrorToast.show(it.message ?: "连接失败")
                mAudioHomeModelLD.setError(it.message ?: "连接失败")
            })
    }

    /**
     * 检查权限页
     */
    fun checkPermission(id: Long, type: Int, activity: AppCompatActivity, callType: String = "") {
        // The dialog's callback decides the dial type. On true the requested type is used. On
        // false the call falls back to type 1 if the microphone permission is already granted;
        // otherwise an error is posted and nothing is dialed.
        val dialog = ConfidePermissionDialog(mListenerUid)
        //麦克风权限是否开启
        dialog.mIsShowPhoneDialog = MicPermission.hasPermission()
        dialog.callback = { res ->
            if (res) {
                listenDial(id, type, activity, callType)
                CallLogger.instance.log("Agora", "请求音频权限通过")
            } else {
                if (MicPermission.hasPermission()) {
                    // Example: a caller who asked for type 3 and declines in the dialog, but
                    // already has the mic permission, still gets a type 1 dial.
                    listenDial(id, 1, activity, callType)
                } else {
                    ErrorToast.show("请开启麦克风权限")
                    mAudioHomeModelLD.setError("请开启麦克风权限")
                }
                // This is logged on every false result, including the branch that dials nothing.
                CallLogger.instance.log("Agora", "权限拒绝 转axb")
            }
        }
        dialog.show(activity.supportFragmentManager, "ConfidePermissionDialog")
    }

    /**
     * type值：
     * 1 ：axb
     * 3 ：agora
     */
    @SuppressLint("CheckResult")
    fun listenDial(id: Long, type: Int, activity: Activity, callType: String) {
        // Each failure branch below closes this progress dialog itself, as does the phone route.
        // On the Agora route, agora or callAgora closes it later.
        ProgressDrawable.show(activity)//进度弹框
        ConfideHttp.http.connect(ConnectParamJava(id, type.toString(), callType))//type：拨打类型
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))//生命周期绑定
            .subscribe(
                {
                    CallLogger.instance.log("Agora", "倾诉拨打接口请求返回code码："+it.code)
                    if ("200" == it.code) {
                        // Success needs both a "200" code and a dialStatus of 0. A null data or
                        // dialDetail makes the comparison false and falls through to the
                        // dialReason message, which defaults to the generic failure text.
                        if (it.data?.dialDetail?.dialStatus == 0) {
                            // The server's callConnectType picks the route, not the type that was
                            // requested. A value of 3 goes to Agora; any other value, null
                            // included, goes to the phone path.
                            when (it.data?.dialDetail?.callConnectType) {
                                3 -> {//声网
                                    agora(id, it.data)
                                }
                                else -> {
                                    ProgressDrawable.dismiss()
                                    axb(activity, it.data?.dialDetail?.phoneNu)
                                }
                            }
                        } else {
                            ProgressDrawable.dismiss()
                            //拨打失败,提示
                            ErrorToast.show(it.data?.dialDetail?.dialReason ?: "连接失败")
                            mAudioHomeModelLD.setError(it.data?.dialDetail?.dialReason ?: "连接失败")
                        }
                    } else {
                        ProgressDrawable.dismiss()
                        //拨打失败,提示
                        ErrorToast.show(it.msg)
                        mAudioHomeModelLD.setError(it.msg)
                    }
                },
                {
                    ProgressDrawable.dismiss()
                    //拨打失败,提示
                    ErrorToast.show(it.message ?: "连接失败")
                    mAudioHomeModelLD.setError(it.message ?: "连接失败")
                })
    }

    private fun agora(id: Long, data: ConfideConnectResponse) {
        // The Elvis return exits at once when the response carries no Agora expert info.
        val agoraExpertInfo = data.dialDetail?.agoraExpertInfo ?: return
        // 检测是否登录Rtm
        val service = ServiceLocator.get(IAudioImService::class.java)
        // The Agora call needs an RTM login. If it is offline, the call is made only after a fresh
        // token login succeeds; otherwise the progress dialog closes and the error is posted.
        if (service.getIsOnlineRtm()) {
            // A null callId or listenOrderId defaults to "0" or 0L. Calling toString on a null
            // dialStatus or nickName gives the text "null".
            callAgora(
                id, agoraExpertInfo, data.callId ?: "0", data.listenOrderId
                    ?: 0L, data.isShowAxb, data.dialDetail?.dialStatus.toString(), data.userBaseInfoRespDto?.nickName.toString()
            )
        } else {
            // Rtm未登录 尝试重新登录一下
            YDLavManager.getInstance().fetchTokenAndLogin(ImManager.userService.userInfo?.uid) { success, _ ->
                if (success) {
                    callAgora(
                        id, agoraExpertInfo, data.callId ?: "0", data.listenOrderId
                            ?: 0L, data.isShowAxb, data.dialDetail?.dialStatus.toString(), data.userBaseInfoRespDto?.nickName.toString()
                    )
                } else {
                    ProgressDrawable.dismiss()
                    ToastUtil3.show("请检查网络并重新登录后重试")
                    mAudioHomeModelLD.setError("请检查网络并重新登录后重试")
                }
            }
        }
    }

    private fun callAgora(id: Long, expertInfo: ExpertInfoBean, callId: String, listenOrderId: Long, showAxb: Boolean,
                          dialStatus: String, nickName: String) {
        // A null or empty channelId is treated as a bad server response and ends the flow with an
        // error.
        if (TextUtils.isEmpty(expertInfo.channelId)) {
            ProgressDrawable.dismiss()
            //拨打失败,提示
            ErrorToast.show("服务端返回参数异常，请刷新页面后重试")
            mAudioHomeModelLD.setError("服务端返回参数异常，请刷新页面后重试")
            CallLogger.instance.log("Agora", "服务端返回参数异常，请刷新页面后重试")
        } else {
            // When no remaining time is given, a RemainingTime built from totalDuration is set on
            // the expert info before it goes into the bean.
            if (null == expertInfo.remainingTime?.remainingTime) {
               expertInfo.remainingTime = ExpertInfoBean.RemainingTime(expertInfo.totalDuration)
            }
            ProgressDrawable.dismiss()
            // The click event is recorded with the channel id before the bean is posted.
            ServiceLocator.get(IAudioImService::class.java).callEventSave("10", "用户点击拨打", expertInfo.channelId, "7")
            val bean = ConfideAudioParamsBean(
                id,
                expertInfo,
                callId,
                listenOrderId,
                showAxb,
                dialStatus,
                nickName,
                mBuyUrl
            )
            // Posting this bean is the only success result of the dial flow. It bundles the order
            // data with the mBuyUrl cached by the status check.
            mAudioHomeModelLD.setSuccess(bean)
        }
    }

    /**
     * axb拨打，号码为空时不处理
     */
    private fun axb(activity: Activity, phoneNumber: String?) {
        // listenDial has already dismissed the progress dialog, so an empty number ends the flow
        // with no toast and no LiveData update.
        if (phoneNumber.isNullOrEmpty()) {
            return
        } else {
            ServiceLocator.get(IAudioImService::class.java).openAxbDialog(activity, 1, phoneNumber)
        }
    }

    /**
     * 获取倾诉退出挽留最高优惠金额
     */
    @SuppressLint("CheckResult")
    fun getConfideMaxCoupon() {
        // delaySubscription holds the request back by 1500 ms; a call at t=0 sends it at about
        // t=1.5 s. A non-"200" code posts msg, and a thrown error posts its message or the default
        // text.
        ApiFactory.create(AudioNetAPi::class.java).getListenMaxCoupon(1)
            .delaySubscription(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))
            .subscribe(
                {
                    if ("200" == it.code) {
                        mConfideMaxCouponModelLD.setSuccess(it.data)
                    } else {
                        mConfideMaxCouponModelLD.setError(it.msg)
                    }
                },
                {
                    mConfideMaxCouponModelLD.setError(it.message ?: "网络异常")
                })
    }

    /**
     * 获取倾诉退出页Config
     */
    @SuppressLint("CheckResult")
    fun getCallEndConfig() {
        // Reads the system config keyed "listen_reorder_switch". Its value2 field holds JSON,
        // which is parsed into CallEndConfig.
        ApiFactory.create(NetApiStore::class.java)
            .getSystemConfigByKeyword("listen_reorder_switch")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bind(owner))
            .subscribe({
                if ("200" == it.code) {
                    // Only value2 of the returned config is read; the parsed object is posted as
                    // it comes from JsonUtils.
                    val res = JsonUtils.fromJson(it.data.value2, CallEndConfig::class.java)
                    mConfideCallEndConfigModelLD.setSuccess(res)
                } else {
                    mConfideCallEndConfigModelLD.setError(it.msg)
                }
            }, {
                mConfideCallEndConfigModelLD.setError(it.message ?: "网络异常")
            })
    }
}
