/*
 * Implements IAudioImService as an ARouter-registered facade that hands most calls to
 * YDLavManager, AgoraRtcHelper, CallChecker, the Tencent signaling manager or a CallTipDialog.
 * Dialing makes sure RTM is logged in before it routes to the consultant call activity. Call
 * events are turned into JSON and saved through the reporter on the IO scheduler. yDLAvManagerInit
 * also starts a repeating IM heartbeat, kept in rtmHeart so that only one timer runs at a time.
 */
package com.obtenia.audioim.modular

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.obtenia.audioim.AudioImInitHolder
import com.obtenia.audioim.YDLavManager
import com.obtenia.audioim.api.IAudioImService
import com.obtenia.audioim.http.IMEvent
import com.obtenia.consultantim.utils.SingleRtcManager
import com.welreno.im.api.service.IImService

import call.CallChecker
import dialog.CallTipDialog
import logger.CallLogger
import api.AudioImApi as EventReporter
import rtc.AgoraRtcHelper
import channel.CallChannel
import com.obtenia.ydlcommon.modular.ServiceLocator
import signaling.SignalingListenerImp
import toast.ToastUtil3

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@Route(path = "/audioim/AudioImService")
class AudioImServiceImp : IAudioImService {

    /**
     * Logs the request and starts the login with no callback, so the caller never learns whether
     * it worked.
     */
    override fun loginRtm(userIdStr: String?) {
        CallLogger.instance.log("Rtm", "AudioImServiceImp#loginRtm(userId: String?)")
        YDLavManager.getInstance().loginRtm(userIdStr)
    }

    override fun loginRtm(userIdStr: String?, event: (Boolean, String?) -> Unit) {
        YDLavManager.getInstance().fetchTokenAndLogin(userIdStr, event)
    }

    // state 3 means the RTM connection is established
    override fun getIsOnlineRtm(): Boolean = YDLavManager.connectionState == 3

    override fun logoutRtm(){
        YDLavManager.getInstance().logout()
    }

    /**
     * When offline, it logs in first and navigates only if the login succeeds; a failed login
     * shows a toast asking the user to redial. Both branches build the same route, with the JSON
     * parameter and the DIAL action.
     */
    override fun agoraDial(activity: android.app.Activity?, dataJson: String, userId: String?) {
        if (!getIsOnlineRtm()) {
            CallLogger.instance.log("Rtm", "AudioImServiceImp#agoraDial#login userId:$userId")
            loginRtm(userId) { success, _ ->
                if (success) {
                    ARouter.getInstance().build("/av/ConsultantAudioHomeActivity")
                            .withString("param", dataJson)
                            .withInt("call_action", SingleRtcManager.CallAction.DIAL.getAction())
                            .navigation()

                } else {
                    ToastUtil3.show("请重新拨打")
                }
            }
        } else {
            ARouter.getInstance().build("/av/ConsultantAudioHomeActivity")
                    .withString("param", dataJson)
                    .withInt("call_action", SingleRtcManager.CallAction.DIAL.getAction())
                    .navigation()

        }
    }

    /**
     * Builds the payload with reportLevel fixed at 1 and adds retCode only when it is non-null.
     * For example, name "a", desc "b" and a null retCode give
     * {"name":"a","desc":"b","reportLevel":1}.
     */
    override fun reportCallEvent(type: String, name: String, desc: String, retCode: Int?) {
        val map = mutableMapOf<String, Any>("name" to name, "desc" to desc, "reportLevel" to 1)
        if (retCode != null) {
            map.put("retCode",retCode)
        }
        val data = Gson().toJson(map)

        // Without an active channel id nothing is sent, and the JSON built above is discarded.
        if (AgoraRtcHelper.channelId.isNullOrEmpty()) {
            return
        }
        // The request runs on the IO scheduler and is not tracked. A success is ignored, and an
        // error is only printed.
        EventReporter.callEventSave(AgoraRtcHelper.channelId, "7", "20", data, type = type)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { it.printStackTrace() })


    }


    override fun init(context: Context?) {
        AudioImInitHolder.init(context)
    }

    /**
     * Holds the heartbeat subscription, so that a second init call can tell whether a timer is
     * already running.
     */
    private var rtmHeart: Disposable? = null

    @SuppressLint("CheckResult")
    override fun yDLAvManagerInit(context: Context, appId: String) {
        CallLogger.instance.log("Rtm", "AudioImServiceImp#yDLAvManagerInit#login")
        YDLavManager.getInstance().init(context, appId)

        // YDLavManager is still initialised on every call, but a new timer starts only when there
        // is none yet or the old one has been disposed.
        if (rtmHeart?.isDisposed == false) {
            return
        }

        // reports an IM heartbeat every 20 seconds
        rtmHeart = Observable.interval(20,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    // the channel id is read on every tick, so each heartbeat carries the
                    // current call's id.
                    EventReporter.reportCallEvent(CallChannel.currentChannelId(), IMEvent(IMEvent.Event.imHeartbeat))
                },{
                    // In RxJava an error ends the interval and marks it disposed, so the next init
                    // call starts a fresh heartbeat.
                    CallLogger.instance.log("rtmHeart", it.message?:"")
                })

    }


    override fun callEventSave(status: String, res: String, contents: String?, line: String) {
        YDLavManager.getInstance().saveCallStatusEvent(status, res, contents, line)
    }

    override fun initAgoraRtc(context: Context) {
        // Passes the application context, so the helper holds no reference to an Activity. It then
        // requests the network_quality_config system setting, whose result is not used here.
        AgoraRtcHelper.init(context.applicationContext ,"YOUR_AGORA_APP_ID" )
        ServiceLocator.getService(IImService::class.java).getSystemConfig("network_quality_config")
    }


    override fun initRtcNetQuality() {
        AgoraRtcHelper.enableNetQuality(true)
        AgoraRtcHelper.setNetQualityConfig(NetQualityConfig(30))
    }

    override fun addTRTCSignalingListener(){
        V2TIMManager.getSignalingManager().addSignalingListener(SignalingListenerImp)
    }

    /**
     * The dialog's confirm button opens the dialer with the number filled in, and only when a
     * phone number was given; ACTION_DIAL does not place the call itself. Closing the dialog does
     * nothing.
     */
    override fun openAxbDialog(activity: Activity?, tipType: Int, phone: String?) {
        activity?.also {
            CallTipDialog(it,tipType, object : CallTipDialog.DialogListener{
                override fun onConfirm() {
                    if (phone != null) {
                        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:".plus(phone)))
                        activity?.startActivity(callIntent)
                    }
                }

                override fun onClose() {

                }

            }).show()
        }
    }

    /**
     * Uses dialog type 3 and runs the callback on either confirm or close. With a null activity,
     * no dialog is shown and the callback is never invoked.
     */
    override fun openPermissionRejectDialog(activity: Activity?, callback: () -> Unit) {
        activity?.also {
            CallTipDialog(it, 3,  object : CallTipDialog.DialogListener{
                override fun onConfirm() {
                    callback.invoke()
                }

                override fun onClose() {
                   callback.invoke()
                }

            }).show()
        }
    }
    override fun callCheck(context: Context, listenerUid: String?, orderStart: Long, block: ((String) -> Unit)?) {
        CallChecker.check(context, listenerUid, orderStart, block)
    }
}
