/*
 * Places a call to an expert through a chain of requests and dialogs. connectWithRtm makes sure
 * the real-time messaging (RTM) service is logged in, then connectWithHttp asks the server for a
 * dial status. handleConnectResponse uses that status to open the payment dialog, open the
 * phone-binding dialog, or go on to the call request. That call request may first pass through the
 * microphone permission dialog. handleCallResponse then starts either an Agora live call via an
 * ARouter route or an AXB phone dialog. A successful payment in ConfidePayCallback starts the
 * chain again, and each request shows the shared progress indicator that its handlers hide.
 */
package com.obtenia.confide.home.modular.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.obtenia.audioim.api.IAudioImService
import com.obtenia.audioim.bean.ExpertInfoBean
import com.obtenia.confide.home.ConfidePaySuccessCallActivity
import com.obtenia.confide.home.ConfidePermissionDialog
import com.obtenia.confide.home.bean.ConfideConnectResponse
import com.obtenia.confide.home.bean.ConnectParamJava
import com.obtenia.confide.home.http.ConfideHomeDataManager
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.TellData
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.welreno.user.api.service.IUserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ui.MicPermission
import ui.ProgressDrawable
import logger.CallLogger
import toast.ErrorToast
import im.ImManager
import com.obtenia.ydlcommon.modular.ServiceLocator
import dialog.CommonDialog as MessageDialog
import toast.ToastUtil3
import com.welreno.ydl_pay.pay.dialog.ConfidePayDialog
import yv.ConfidePayInfo
import yv.PayCallback

/**
 * Holds no fields, so every method works only from its arguments and the services it looks up in
 * ServiceLocator.
 */
class ConfideWebServiceImpl {

  /**
   * Entry point of the dial flow. When RTM is offline it logs in with the current user's uid and
   * continues only on success. A failed login ends with a toast and sends no HTTP request.
   */
  @SuppressLint("CheckResult")
  fun connectWithRtm(id: Long,
      type: Int,
      activity: Activity,
      tellData: TellData?,
      callType: String?) {
    if (!ServiceLocator.get(IAudioImService::class.java).getIsOnlineRtm()) {
      CallLogger.instance.log("Rtm", "ConfideWebServiceImpl#connectionJava#login()")
      ServiceLocator.get(IAudioImService::class.java).loginRtm(
          ImManager.userService.userInfo?.uid) { success, _ ->
        if (success) {
          connectWithHttp(id, type, callType, activity, tellData)
        } else {
          ToastUtil3.show("请检查网络并重新登录后重试")
        }
      }
    } else {
      connectWithHttp(id, type, callType, activity, tellData)
    }
  }

  /**
   * Sends id and type as strings, and a null callType as an empty string. Both subscribers run on
   * the main thread, and each handler hides the progress indicator shown here.
   */
  @SuppressLint("CheckResult")
  fun connectWithHttp(id: Long,
      type: Int,
      callType: String?,
      activity: Activity,
      tellData: TellData?) {
    ProgressDrawable.show(activity)
    ConfideHomeDataManager.http.connect(
        ConnectParamJava("" + id, "" + type, callType ?: ""))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // Passes this instance so the companion handler can call back into the dialog and call
          // methods.
          handleConnectResponse(type, this, id, activity, callType, it)
        }, {
          handleConnectError(it)
        })
  }

  /**
   * 调用拨打接口
   */
  @SuppressLint("CheckResult")
  fun requestCallConnect(id: Long, type: Int, activity: Activity, callType: String) {
    // Reached only after a connect response with status 0, directly or through the permission
    // dialog. Unlike connect, it passes the id without converting it to a string.
    ProgressDrawable.show(activity)
    ConfideHomeDataManager.http.call(
        ConnectParamJava(id, type.toString(), callType))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          handleCallResponse(this, id, activity, response)
        }, { throwable ->
          handleCallError(throwable)
        })
  }

  /**
   * Does nothing when the response, its dial detail or the expert info is null. Otherwise it
   * repeats the RTM login check before starting the live call. A null callId becomes "0", a null
   * listenOrderId becomes 0, and a null dial status or nickname becomes the string "null" through
   * toString.
   */
  fun startAgoraCall(id: Long, activity: Context, data: ConfideConnectResponse?) {
    data?.dialDetail?.agoraExpertInfo?.let { agoraUserInfo ->

      if (!ServiceLocator.get(IAudioImService::class.java).getIsOnlineRtm()) {
        ServiceLocator.get(IAudioImService::class.java).loginRtm(
            ImManager.userService.userInfo?.uid) { success, _ ->
          if (success) {
            startAgoraLive(activity, id, agoraUserInfo, data.callId ?: "0", data.listenOrderId ?: 0L,
                data.isShowAxb, data.dialDetail?.dialStatus.toString(), data.userBaseInfoRespDto?.nickName.toString())
          } else {
            ToastUtil3.show("请检查网络并重新登录后重试")
          }
        }
      } else {
        startAgoraLive(activity, id, agoraUserInfo, data.callId ?: "0", data.listenOrderId ?: 0L,
            data.isShowAxb, data.dialDetail?.dialStatus.toString(), data.userBaseInfoRespDto?.nickName.toString())
      }
    }
  }

  fun startAxbCall(activity: Activity, phone: String?) {
    // A null or empty number ends silently, with no toast and no dialog.
    if (phone.isNullOrEmpty()) return
    ServiceLocator.get(IAudioImService::class.java).openAxbDialog(activity, 1,
        phone)
  }

  /**
   * 拨打声网电话
   */
  fun startAgoraLive(context: Context,
      id: Long,
      bean: ExpertInfoBean,
      callId: String,
      listenOrderId: Long,
      isShowAxb: Boolean,
      dialStatus: String,
      nickName: String) {

    // Checks run in order: a listener status other than 1 aborts first, then an empty channelId.
    // Either abort toasts and logs the same message.
    if (bean.listenerStatus != 1) {
      ErrorToast.show("老师正在通话中，请稍后重试")
      CallLogger.instance.log("Agora", "老师正在通话中，请稍后重试")
      return
    }
    if (TextUtils.isEmpty(bean.channelId)) {
      ErrorToast.show("服务端返回参数异常，请刷新页面后重试")
      CallLogger.instance.log("Agora", "服务端返回参数异常，请刷新页面后重试")
      return
    }
    // With no remaining time, the total duration is used instead. For example, totalDuration
    // "1800" with a null remaining time sends "1800" as intent_remain_time.
    if (bean.remainingTime?.remainingTime == null) {
      //没有剩余时长时用总时长赋值
      bean.remainingTime = ExpertInfoBean.RemainingTime(bean.totalDuration)
    }
    // Records the dial-click event for this channel before navigating.
    ServiceLocator.get(IAudioImService::class.java).callEventSave("10", "用户点击拨打",
        bean.channelId, "7")
    ProgressDrawable.hide()
    CallLogger.instance.log("Agora", "doctorId:" + bean.doctorId)
    // Hands every call parameter to the audio screen as route extras. The same id goes out both as
    // the Long orderId and as the String intent_listen_id.
    ARouter.getInstance()
        .build("/av/AudioHomeActivity")
        .withString("doctorId", bean.doctorId.toString())
        .withLong("orderId", id)
        .withString("intent_dial_nickname", nickName)//通话展示的用户昵称
        .withString("intent_expert_head_url", bean.expertHeadUrl) //专家头像链接
        .withString("intent_expert_name", bean.expertName)        //专家姓名
        .withString("intent_expert_tips", bean.expertTips)        //专家标签
        .withString("intent_room_id", bean.channelId)        //房间号
        .withString("intent_remain_time", bean.remainingTime.remainingTime)    //剩余时间
        .withString("INTENT_CALL_ID", callId)   //通话id
        .withString("intent_relation_id", listenOrderId.toString())
        .withString("intent_token", bean.token)  //声网拨打的token
        .withString("intent_signal_token", bean.signalToken)  //声网拨打的token
        .withString("intent_listener_uid", bean.listenerUid)  //声网用户的UID
        .withString("intent_total_duration", bean.totalDuration)  //声网用户的总时长
        .withString("intent_comment_url", bean.commentUrl)  //评价URL
        .withString("intent_listen_id", id.toString())
        .withString("intent_dialstatus", dialStatus)
        .withBoolean("intent_isshowaxb", isShowAxb)
        .navigation(context)

    // When launched from the payment-success screen, that screen is finished once navigation has
    // been started.
    if (context is ConfidePaySuccessCallActivity) context.finish()
  }

  /**
   * Runs only when the activity is a FragmentActivity; for any other activity nothing is shown and
   * no request is sent.
   */
  @SuppressLint("CheckResult")
  fun requestPermissionAndCall(id: Long,
      type: Int,
      activity: Activity,
      callType: String?) {
    //申请麦克风权限
    (activity as? FragmentActivity)?.let { fragmentActivity ->
      val dialog = ConfidePermissionDialog()
      // Tells the dialog whether microphone permission is already granted.
      dialog.mIsShowPhoneDialog = MicPermission.hasPermission()
      // A true result places the call with the original type. A false result falls back to type 1
      // only if the permission check now passes; otherwise it toasts and sends nothing, though the
      // fallback line is logged either way.
      dialog.callback = {
        if (it) {
          requestCallConnect(id, type, activity, callType ?: "")
          CallLogger.instance.log("Agora", "请求音频权限通过")
        } else {
          //麦克风权限被拒绝时按axb方式(type=1)调用拨打接口
          if (MicPermission.hasPermission()) {
            requestCallConnect(id, 1, activity, callType ?: "")
          } else {
            ToastUtils.showShort("请开启麦克风权限")
          }
          CallLogger.instance.log("Agora", "权限拒绝 转axb")
        }
      }
      dialog.show(fragmentActivity.supportFragmentManager, "ConfidePermissionDialog")
    }
  }

  /**
   * Variant of connectWithHttp that accepts any Context and returns the Disposable so the caller
   * can dispose of it. Status 100007 is reported through permissionCallback instead of opening the
   * payment dialog.
   */
  fun requestConnect(id: Long, type: Int, activity: Context, callType: String?,
      permissionCallback: (() -> Unit)? = null): Disposable {
    ProgressDrawable.show(activity)
    return ConfideHomeDataManager.http.connect(
        ConnectParamJava("" + id, "" + type, callType ?: ""))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          handleDialResponse(type, this, id, activity, callType, permissionCallback, it)
        }, {
          handleDialError(it)
        })
  }

  fun showConfidePayDialog(id: Long?,
      type: Int?,
      activity: Activity,
      confidePayInfo: ConfidePayInfo,
      callType: String?) {
    // The callback keeps the original request arguments so that a successful payment can restart
    // the dial flow with them.
    ConfidePayDialog(activity).setPayCallback(
        ConfidePayCallback(confidePayInfo, this, id, type, activity, callType)).show(
        confidePayInfo)
  }

  fun showBindPhoneDialog(activity: Activity) {
    // Not cancelable, so the user must choose a button; only the positive button opens the
    // phone-binding page.
    MessageDialog(activity).setCancelable(false).setMessage(
        "电话连接需要绑定手机哦~").setNegativeButton(
        "忍痛放弃", null).setPositiveButton(
        "果断绑定") { bindWechatPhone(activity) }.show();
  }

  class ConfidePayCallback(private val payInfo: ConfidePayInfo,
      private val service: ConfideWebServiceImpl,
      private val id: Long?,
      private val type: Int?,
      private val activity: Activity,
      private val callType: String?) : PayCallback {
    /**
     * Without a confide URL the flow restarts from the RTM check, mapping a null id to 0 and a
     * null type to 1. With a URL, that page opens in the web activity instead of a call.
     */
    override fun onSuccess() {
      if (TextUtils.isEmpty(payInfo.confideUrl)) {
        CallLogger.instance.log("Rtm", "ConfideWebServiceImpl#confidePayDialog#connectionJava()")
        service.connectWithRtm(id ?: 0L, type ?: 1, activity, null, callType)
      } else {
        NewH5Activity.start(activity, H5Params(payInfo.confideUrl!!, ""))
      }
    }

    override fun onError() {
    }
  }

  /**
   * Response handlers kept outside instances; each receives the service it calls back into as an
   * argument.
   */
  companion object {

    @SuppressLint("CheckResult")
    private fun handleConnectResponse(type: Int,
        service: ConfideWebServiceImpl,
        id: Long,
        activity: Activity,
        callType: String?,
        response: ApiResponse<ConfideConnectResponse>) {
      ProgressDrawable.hide()
      if ("200" == response.code) {
        // Routes on dial status: 100007 builds the payment dialog and 100008 shows phone binding.
        // Status 0 continues to the call request, with type 3 first going through the microphone
        // permission dialog. Any other value, including null, toasts the server's reason or a
        // default text.
        when (response.data?.dialDetail?.dialStatus) {
          100007 -> {
            //金额限制
            service.buildPayDialog(id,
                type, activity, callType, response.data)
          }
          100008 -> {
            //绑定手机限制
            service.showBindPhoneDialog(activity)
          }
          0 -> {
            //拨打成功
            if (type == 3) {
              service.requestPermissionAndCall(id, type, activity, callType)
            } else {
              service.requestCallConnect(id, type, activity, callType ?: "")
            }
          }
          else -> {
            //显示返回的错误信息
            val dialReason = response.data?.dialDetail?.dialReason ?: "连接失败"
            ErrorToast.show(dialReason)
          }
        }
      } else {
        // A code other than "200" shows the server message without looking at the data.
        ErrorToast.show(response.msg)
      }
    }

    private fun handleConnectError(throwable: Throwable) {
      ProgressDrawable.hide()
      ErrorToast.show(throwable.message ?: "连接失败")
    }

    /**
     * Same routing as handleConnectResponse, but for a Context caller. The 100008 branch shows the
     * binding dialog only when the context is an Activity.
     */
    private fun handleDialResponse(type: Int, service: ConfideWebServiceImpl,
        id: Long, activity: Context, callType: String?, permissionCallback: (() -> Unit)?,
        response: ApiResponse<ConfideConnectResponse>) {
      ProgressDrawable.hide()
      if ("200" == response.code) {
        when (response.data?.dialDetail?.dialStatus) {
          100007 -> {
            //金额限制
            permissionCallback?.invoke()
          }
          100008 -> {
            //绑定手机限制
            if (activity is Activity) {
              service.showBindPhoneDialog(activity)
            }
          }
          0 -> {
            //拨打成功
            if (type == 3) {
              service.requestPermissionAndCall(id, type, activity as Activity, callType)
            } else {
              service.requestCallConnect(id, type, activity as Activity, callType ?: "")
            }
          }
          else -> {
            //显示返回的错误信息
            val dialReason = response.data?.dialDetail?.dialReason ?: "连接失败"
            ErrorToast.show(dialReason)
          }
        }
      } else {
        ErrorToast.show(response.msg)
      }
    }

    private fun handleDialError(throwable: Throwable) {
      ErrorToast.show(throwable.message ?: "连接失败")
      ProgressDrawable.hide()
    }

    /**
     * Final step before dialing. A "200" code whose dial status is not 0, including null, toasts
     * the reason. Otherwise callConnectType 3 starts the Agora call, and any other value starts
     * the AXB dialog with the returned phone number, a null type being treated as 1.
     */
    private fun handleCallResponse(
        service: ConfideWebServiceImpl,
        id: Long,
        activity: Activity,
        response: ApiResponse<ConfideConnectResponse>) {
      CallLogger.instance.log("Agora", "倾诉拨打接口请求返回code码：" + response.code)
      ProgressDrawable.hide()
      if ("200" == response.code) {
        if (response.data?.dialDetail?.dialStatus != 0) {
          val error = response.data?.dialDetail?.dialReason ?: "连接失败"
          ErrorToast.show(error)
          return
        }
        if ((response.data?.dialDetail?.callConnectType ?: 1) == 3) {
          service.startAgoraCall(id, activity, response.data)
        } else {
          val phone = response.data?.dialDetail?.phoneNu
          service.startAxbCall(activity, phone)
        }
      } else {
        ErrorToast.show(response.msg)
      }
    }

    private fun handleCallError(throwable: Throwable) {
      ProgressDrawable.hide()
      ErrorToast.show(throwable.message ?: "连接失败")
    }

    /**
     * 绑定微信手机号
     */
    fun bindWechatPhone(activity: Activity) {
      // Opens the user service's phone-input page for binding.
      ServiceLocator.get(IUserService::class.java).wxBindToInputhonePage(
          activity)
    }

  }

  /**
   * Builds payment info from the connect response, using defaults for missing parts. For example,
   * with no coupon, availableMoney 12.5 and a null payTitle, the dialog gets coupon 0.0, balance
   * 12.5 and the default title. listenOrderPrice is passed on even when null.
   */
  fun buildPayDialog(id: Long,
      type: Int,
      activity: Activity,
      callType: String?,
      data: ConfideConnectResponse?) {
    val title = data?.payTitle ?: "倾诉服务"
    val serviceMoney = data?.listenOrderPrice
    val couponMoney = data?.coupon?.couponMoney ?: 0.0
    val residualMoney = data?.userBaseInfoRespDto?.availableMoney ?: 0.0
    // The last two fields are passed as empty strings by this builder.
    val confidePayInfo = ConfidePayInfo(title,
        serviceMoney, couponMoney, residualMoney, data?.payId ?: "", "", "")
    showConfidePayDialog(id, type, activity, confidePayInfo, callType)
  }

}
