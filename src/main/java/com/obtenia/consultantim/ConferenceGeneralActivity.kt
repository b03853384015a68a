/*
 * Shows an incoming conference call screen and, once the call is accepted or resumed from a small
 * window, joins the conference room and hosts the conference fragment. The launch method packs the
 * invite id and call info into the intent, and initDataAndEvent reads them back. On the normal
 * path it listens for cancel and timeout events, draws the caller and starts the ring. Accepting
 * through signaling leads to joinConference, whose observer hides the call views, adds the
 * fragment and fetches the server duration on success. Fragment callbacks report microphone,
 * speaker and network changes to the logger and to saveTrtcCallEvent, and onDestroy releases the
 * player, the requests and the EventBus registration.
 */
package com.obtenia.consultantim

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.roomkit.ConferenceError
import com.tencent.cloud.tuikit.roomkit.ConferenceMainFragment
import com.tencent.cloud.tuikit.roomkit.ConferenceObserver
import com.tencent.cloud.tuikit.roomkit.model.data.CustomLogicData
import com.tencent.cloud.tuikit.roomkit.model.data.TRTCCallInfo
import com.tencent.cloud.tuikit.roomkit.model.manager.ConferenceController
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.obtenia.audioim.R
import com.obtenia.audioim.YDLavManager
import com.obtenia.consultantim.dialogs.ConferenceInviteDialog
import com.obtenia.trtc.bean.TRTCCallStatus
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.utils.ClickUtils

import de.greenrobot.event.EventBus

import conferencebean.TrtcCallEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap

import jp.wasabeef.glide.transformations.BlurTransformation

import calllog.AudioLogger

import conferenceapi.ConferenceApi

import mediaplayer.AudioPlayer

@Route(path = "/trtc/ConferenceGeneralActivity")
class ConferenceGeneralActivity : BaseActivity() {

    /**
     * Minimum gap per user between two network-quality reports, checked against
     * lastNetworkQualityReportTimeMap.
     */
    private val NETWORK_QUALITY_REPORT_INTERVAL_MS: Long = 3000
    /**
     * One player is shared by the ring and the hang-up tone: whichever plays first creates it, a
     * successful join stops it, and onDestroy releases it.
     */
    private var mPlayer: AudioPlayer? = null
    private var mConferenceObserver: ConferenceObserver? = null

    /**
     * Time of each user's last network report in epoch milliseconds. A user not yet in the map
     * counts as 0, so their first bad reading is always reported; the map gains one entry per
     * distinct reported user.
     */
    private val lastNetworkQualityReportTimeMap: MutableMap<String, Long> = LinkedHashMap()
    /**
     * These views are looked up lazily on first use, so they must not be touched before the layout
     * from layoutResId is set.
     */
    private val ivCallBg by lazy {
        findViewById<ImageView>(
            R.id.iv_call_bg
        )
    }
    private val civAvatar by lazy {
        findViewById<ImageView>(
            R.id.civ_avatar
        )
    }
    private val tvUserName by lazy {
        findViewById<TextView>(
            R.id.tv_user_name
        )
    }
    private val groupCallingInfoView by lazy {
        findViewById<Group>(
            R.id.group_calling_info_view
        )
    }
    private val groupIncomingCallView by lazy {
        findViewById<Group>(
            R.id.group_incoming_call_view
        )
    }
    private val ivRefuse by lazy {
        findViewById<ImageView>(
            R.id.iv_refuse
        )
    }
    private val ivAccept by lazy {
        findViewById<ImageView>(
            R.id.iv_accept
        )
    }
    /**
     * Empty when the extra is missing. On the small-window path it is never read from the intent.
     */
    private var inviteId: String = ""
    private var getConferenceDurationDisposable: Disposable? = null
    private var getConferenceShareInfoDisposable: Disposable? = null
    private var trtcCallInfo: TRTCCallInfo? = null
    /**
     * Built in joinConference, but only added to the layout once the observer reports a successful
     * join.
     */
    private var conferenceMainFragment: ConferenceMainFragment? = null

    /**
     * Passes the server's duration to the fragment only on code "200" with data; errors are
     * ignored, so the fragment keeps its own timing.
     */
    private fun getConferenceDuration(callId: String) {
        getConferenceDurationDisposable =
            ConferenceApi.getConferenceDuration(callId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.code == "200" && it.data != null) {
                        conferenceMainFragment?.updateServerJoinTime(it.data.duration)
                    }
                }, { _ ->
                })
    }

    /**
     * A non-200 reply, a null payload and a request error all show the same failure toast; only
     * success opens the invite dialog.
     */
    private fun getShareInfo(orderServiceId: String) {
        getConferenceShareInfoDisposable =
            ConferenceApi.getConferenceShareInfo(orderServiceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.code == "200" && it.data != null) {
                        ConferenceInviteDialog(
                            it.data
                        ).show(supportFragmentManager, "ConferenceInviteDialog")
                    } else {
                        ToastUtils.showShort("获取邀请信息失败")
                    }
                }, { _ ->
                    ToastUtils.showShort("获取邀请信息失败")
                })
    }

    override fun layoutResId(): Int {
        return R.layout.audioim_activity_conference
    }

    override fun onBackPressed() {
        // 禁用返回键
    }

    companion object {
        private val INVITE_ID = "INVITE_ID"
        private val CONFERENCE_INFO = "CONFERENCE_INFO"

        /**
         * isFormSmallWindow set to true makes initDataAndEvent skip the incoming-call screen and
         * join at once, without using the intent's invite id.
         */
        fun launch(
            context: Context, inviteId: String, trtcCallInfo: TRTCCallInfo, isFormSmallWindow: Boolean = false
        ) {
            val intent = Intent(
                context, ConferenceGeneralActivity::class.java
            )
            intent.putExtra(INVITE_ID, inviteId)
            intent.putExtra(CONFERENCE_INFO, trtcCallInfo)
            // This literal key is read back in initDataAndEvent and must match it.
            intent.putExtra("FROM_SMALL_WINDOW", isFormSmallWindow)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * These getters expose the extra keys so code reading this intent uses the same names.
         */
        fun getInviteIdKey(): String {
            return INVITE_ID
        }

        fun getConferenceInfoKey(): String {
            return CONFERENCE_INFO
        }
    }

    override fun initDataAndEvent() {
        AudioLogger.logger.getLogger().log("TRTC", "ConferenceGeneralActivity#initDataAndEvent()")

        ImmersionBar.with(this).init()

        // 检查是否从小窗口返回
        if (intent.getBooleanExtra("FROM_SMALL_WINDOW", false)) {
            // 从小窗口返回，直接加入会议
            trtcCallInfo = ConferenceController.sharedInstance()
                .getConferenceState().customLogicData.getTrtcCallInfo()
            joinConference()
            return
        }
        // Registering before the null check is harmless: if the call info is missing, finish leads
        // to onDestroy, which unregisters.
        addCallingEventListenLogic()
        inviteId = intent.getStringExtra(ConferenceGeneralActivity.getInviteIdKey()) ?: ""
        trtcCallInfo =
            intent.getParcelableExtra(ConferenceGeneralActivity.getConferenceInfoKey())
        if (trtcCallInfo == null) {
            ToastUtils.showShort("参数错误,呼叫失败")
            finish()
            return
        }
        // Records that the callee reached this page, with "" in place of a null call id or order
        // id.
        YDLavManager.getInstance()?.saveTrtcCallEvent(
            TRTCCallStatus.CALLEE_ENTER_PAGE.statusCode,
            TRTCCallStatus.CALLEE_ENTER_PAGE.description,
            trtcCallInfo?.callId ?: "",
            trtcCallInfo?.orderServiceId ?: ""
        )
        startIncomingCall()
    }

    private fun startIncomingCall() {
        trtcCallInfo?.let {
            // The background is the caller's avatar blurred with radius 100 and faded in; the
            // round avatar loads the same image unblurred.
            Glide.with(this).load(it.userIcon).transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(
                            100
                        )
                    )
                ).into(ivCallBg)
            Glide.with(this).load(it.userIcon).into(civAvatar)
            tvUserName.text = it.userName

            groupCallingInfoView.visibility = View.VISIBLE
            groupIncomingCallView.visibility = View.VISIBLE
            // Fast double taps are dropped. Only a successful signaling accept stops listening for
            // cancel and timeout events and joins; on error a toast appears and the screen stays
            // up for another try.
            ivAccept.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                V2TIMManager.getSignalingManager()
                    .accept(inviteId, "", object : V2TIMCallback {
                        override fun onSuccess() {
                            removeCallingEventListenLogic()
                            joinConference()
                        }

                        override fun onError(code: Int, desc: String?) {
                            ToastUtils.showShort("接听异常,请重试")
                        }
                    })
            }

            // The reject result is ignored; the hang-up tone plays and the screen closes without
            // waiting for the callback.
            ivRefuse.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                V2TIMManager.getSignalingManager().reject(inviteId, "",
                    object : V2TIMCallback {
                        override fun onSuccess() {
                        }

                        override fun onError(code: Int, desc: String?) {
                        }
                    })
                playFinishMusic()
                finish()
            }

            // The ring plays with the first play flag set to true, while the hang-up tone uses
            // false.
            playWaitingRing()
        }
    }

    /**
     * Builds the fragment with the call info, wires its callbacks and join observer, then joins. A
     * null or blank callId shows a toast and finishes without trying to join.
     */
    private fun joinConference() {
        conferenceMainFragment = ConferenceMainFragment(
            CustomLogicData(
                false,
                trtcCallInfo
            )
        )
        conferenceMainFragment?.apply {
            setConferenceMainCallback(object : ConferenceMainFragment.ConferenceMainCallback {
                override fun onLocalMicStateChanged(isOpenMic: Boolean) {
                    // Local microphone and speaker changes are saved as CALL_CUSTOM events, with
                    // the on or off state in the text, and also logged.
                    YDLavManager.getInstance()?.saveTrtcCallEvent(
                        TRTCCallStatus.CALL_CUSTOM.statusCode,
                        "用户自己麦克风:${if (isOpenMic) "已开启" else "已关闭"}",
                        trtcCallInfo?.callId ?: "",
                        trtcCallInfo?.orderServiceId ?: ""
                    )
                    AudioLogger.logger.getLogger()
                        .log("TRTC", "用户自己麦克风:${if (isOpenMic) "已开启" else "已关闭"}")
                }

                override fun onLocalSpeakerStateChanged(isOpen: Boolean) {
                    YDLavManager.getInstance()?.saveTrtcCallEvent(
                        TRTCCallStatus.CALL_CUSTOM.statusCode,
                        "用户自己扬声器:${if (isOpen) "已开启" else "已关闭"}",
                        trtcCallInfo?.callId ?: "",
                        trtcCallInfo?.orderServiceId ?: ""
                    )
                    AudioLogger.logger.getLogger()
                        .log("TRTC", "用户自己扬声器:${if (isOpen) "已开启" else "已关闭"}")
                }

                override fun onRemoteMicStateChanged(userId: String, isOpenMic: Boolean) {
                    this@ConferenceGeneralActivity.onRemoteMicStateChanged(userId, isOpenMic)
                }

                override fun onUserNetworkQualityChanged(params: Map<String, Any>) {
                    this@ConferenceGeneralActivity.onUserNetworkQualityChanged(params)
                }

                override fun onInviteClicked() {
                    // Assumes trtcCallInfo and its orderServiceId are non-null; each tap starts a
                    // new share-info request.
                    getShareInfo(trtcCallInfo!!.orderServiceId!!)
                }
            })
        }

        mConferenceObserver = object : ConferenceObserver() {
            override fun onConferenceJoined(roomId: String?, error: ConferenceError?) {
                super.onConferenceJoined(roomId, error)
                // Any result other than SUCCESS, including a null error, closes the screen.
                if (error != ConferenceError.SUCCESS) {
                    ToastUtil.toastShortMessage("加入房间失败")
                    this@ConferenceGeneralActivity.finish()
                } else {
                    // mPlayer is null on the small-window path, where no ring was started.
                    mPlayer?.stop()
                    groupCallingInfoView.visibility = View.GONE
                    groupIncomingCallView.visibility = View.GONE
                    // commitAllowingStateLoss lets the fragment be added even if the join result
                    // arrives after the activity state has been saved.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.conference_container, conferenceMainFragment!!)
                        .commitAllowingStateLoss()
                    // Syncs the call duration with the server once the fragment is in place.
                    getConferenceDuration(trtcCallInfo!!.callId!!)
                }
            }
        }
        conferenceMainFragment?.setConferenceObserver(mConferenceObserver)
        if (trtcCallInfo != null && trtcCallInfo!!.callId != null && trtcCallInfo!!.callId!!.isNotBlank()) {
            conferenceMainFragment?.joinConference(trtcCallInfo!!.callId)
        } else {
            ToastUtil.toastShortMessage("加入房间失败")
            this@ConferenceGeneralActivity.finish()
        }
    }

    /**
     * Builds the text from who changed and the new state. For example, user "u2" turning the
     * microphone off gives "用户(u2)麦克风:已关闭", while the logged-in user gets the "用户自己" prefix
     * instead.
     */
    private fun onRemoteMicStateChanged(userId: String, isOpenMic: Boolean) {
        val sb = StringBuilder()
        if (userId == ConferenceController.sharedInstance()
                .getConferenceState().userModel.userId
        ) {
            sb.append("用户自己")
        } else {
            sb.append("用户(${userId})")
        }
        sb.append("麦克风:${if (isOpenMic) "已开启" else "已关闭"}")
        YDLavManager.getInstance()?.saveTrtcCallEvent(
            TRTCCallStatus.CALL_CUSTOM.statusCode,
            sb.toString(),
            trtcCallInfo?.callId ?: "",
            trtcCallInfo?.orderServiceId ?: ""
        )
        AudioLogger.logger.getLogger().log("TRTC", sb.toString())
    }

    /**
     * Expects "networkMap" to map user ids to NetworkInfo; a null params or a missing or non-map
     * entry does nothing. Entries with a null quality are skipped.
     */
    private fun onUserNetworkQualityChanged(params: Map<String, Any>?) {
        params?.let {
            val networkMap = it["networkMap"] as? Map<*, *> ?: return@let
            val loginUserId =
                ConferenceController.sharedInstance().getConferenceState().userModel.userId
            val currentTime = System.currentTimeMillis()
            for (entry in networkMap) {
                val userId = entry.key as String
                val quality = (entry.value as TUICommonDefine.NetworkInfo).quality ?: continue
                //网络差的时间段才上报
                if (quality.value <= TUICommonDefine.NetworkQuality.POOR.value) {
                    continue
                }
                // 检查是否在3秒内已经上报过
                val lastReportTime = lastNetworkQualityReportTimeMap[userId] ?: 0L
                // Example: user A was reported at 10000 ms. A bad reading at 12000 is skipped
                // because 2000 < 3000, and one at 13000 is reported and moves A's time to 13000.
                if (currentTime - lastReportTime < NETWORK_QUALITY_REPORT_INTERVAL_MS) {
                    continue
                }
                // 更新上报时间
                lastNetworkQualityReportTimeMap[userId] = currentTime
                
                // The logged-in user gets "您的"; others are named by id.
                var message = if (userId == loginUserId) {
                    "您的"
                } else {
                    "用户($userId)的"
                }
                // Values at or above DOWN are reported as disconnected; values between POOR and
                // DOWN as poor network.
                message += if (quality.value >= TUICommonDefine.NetworkQuality.DOWN.value) {
                    "网络已断开"
                } else {
                    "网络状况不佳"
                }
                AudioLogger.logger.getLogger().log("TRTC", message)
                YDLavManager.getInstance()?.saveTrtcCallEvent(
                    TRTCCallStatus.CALL_CUSTOM.statusCode,
                    message,
                    trtcCallInfo?.callId ?: "",
                    trtcCallInfo?.orderServiceId ?: ""
                )
            }
        }
    }

    /**
     * Reuses the shared player and switches its source from the ring to the hang-up sound, so the
     * ring stops being the current source.
     */
    private fun playFinishMusic() {
        if (mPlayer == null) {
            mPlayer = AudioPlayer(this, true)
        }
        mPlayer?.setSource(R.raw.effect_hand_up)
        mPlayer?.play(false, false)
    }

    private fun playWaitingRing() {
        if (mPlayer == null) {
            mPlayer = AudioPlayer(this, true)
        }
        mPlayer?.setSource(R.raw.audioim_call_music)
        mPlayer?.play(true, false)
    }

    /**
     * Disposing the requests keeps their callbacks from touching views or the fragment manager
     * after destruction.
     */
    override fun onDestroy() {
        mPlayer?.release()
        getConferenceDurationDisposable?.dispose()
        getConferenceShareInfoDisposable?.dispose()
        removeCallingEventListenLogic()
        super.onDestroy()
    }

    /**
     * The isRegistered check means the second call, from onDestroy after an accept, does nothing.
     */
    private fun removeCallingEventListenLogic() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * With this EventBus, the onEventMainThread name makes it deliver events on the main thread.
     * Timeout and cancel close the screen only when the event's inviteID matches this screen's
     * invite; other statuses and other invites are ignored.
     */
    fun onEventMainThread(trtcCallEvent: TrtcCallEvent) {
        when (trtcCallEvent.callStatus) {
            TRTCCallStatus.CALLING_TIMEOUT -> { //超时
                if (inviteId == trtcCallEvent.inviteID) {
                    ToastUtils.showShort("呼叫已取消")
                    finish()
                }
            }

            TRTCCallStatus.CALLING_CANCEL -> {
                if (inviteId == trtcCallEvent.inviteID) {
                    ToastUtils.showShort("呼叫已取消")
                    finish()
                }
            }

            else -> {}
        }
    }

    /**
     * Called only on the normal path of initDataAndEvent; removeCallingEventListenLogic undoes it.
     */
    private fun addCallingEventListenLogic() {
        EventBus.getDefault().register(this)
    }

}
