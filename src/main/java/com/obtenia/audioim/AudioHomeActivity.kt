/*
 * Runs one outgoing confide voice call, from dialing to the end-of-call dialog. onCreate either
 * starts at once from intent extras or first asks AudioHomeViewModel to dial and copies its answer
 * into those same extras, so startCall and redial read one set of keys. startCall builds the
 * screen and rings the listener through YDLavManager, and joinChannel opens the Agora channel. The
 * public callbacks, hangUp, onUserOffline and endCall all read and move status. onDestroy releases
 * the engine and the shared channel id.
 */
package com.obtenia.audioim

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import callsettings.CallSettings
import channel.CallChannel
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.audioim.dialog.ConfideCallEndDialog
import com.obtenia.audioim.dialog.ConfideCallExpectHandUpEndDialog
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.utils.ActivityManager
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import rtcengine.RtcEngineHolder
import rtcevent.EngineEventHandler

/**
 * 用户端倾诉通话页：打开即通过 RTM 呼叫倾听者，对方接受后加入声网频道；挂断时结束通话并弹出通话结束弹窗
 */
@Route(path = "/av/AudioHomeActivity")
class AudioHomeActivity : AppCompatActivity() {

    /**
     * Created only in startCall. The public callbacks below write tvStatus, so they must not run
     * before startCall, or the lateinit read throws.
     */
    lateinit var tvStatus: TextView
    lateinit var btnHangUp: Button

    private var roomId: String? = null
    private var listenerUid: String? = null
    /**
     * Read from the intent_remain_time extra. endCall subtracts the elapsed seconds from it, so it
     * is kept in seconds.
     */
    private var remainTime = 0
    /**
     * Non-null while this page holds a joined channel. joinChannel checks it so it never joins
     * twice, and endCall and onDestroy clear it.
     */
    var engine: RtcEngine? = null
        private set
    /**
     * Time from elapsedRealtime, in ms, at join success; endCall measures the call length from it.
     */
    private var joinedAt = 0L

    /** 0 呼叫中，1 通话中，2 已结束 */
    var status = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.getInstance().addActivity(this)
        // Opened with only the listener and the listen order (quick confide, the H5's
        // to_confide_call): the dial is placed first and the call starts with what it answers.
        val doctorId = intent.getStringExtra("doctorId")
        // When a room id is already present, or there is no doctorId to dial, the call starts
        // straight from the extras.
        if (intent.getStringExtra("intent_room_id") != null || doctorId == null) return startCall()
        val model = AudioHomeViewModel(this)
        model.mAudioHomeModelLD.observe(this) { result ->
            val bean = result.data
            // With no data yet, the page finishes only on an error status; otherwise it waits for
            // the next emission.
            if (bean == null) {
                if (result.status == ApiRequestStatus.ERROR) finish()
                return@observe
            }
            val info = bean.expertInfo
            intent.putExtra("intent_room_id", info.channelId).putExtra("intent_listener_uid", info.listenerUid)
                .putExtra("intent_remain_time", info.remainingTime.remainingTime).putExtra("intent_token", info.token)
                .putExtra("intent_expert_name", info.expertName).putExtra("intent_expert_tips", info.expertTips)
                .putExtra("intent_dial_nickname", bean.nickName)
            startCall()
        }
        model.getDoctorInfoAndDial(this, doctorId, intent.getLongExtra("orderId", 0))
    }

    private fun startCall() {
        roomId = intent.getStringExtra("intent_room_id")
        listenerUid = intent.getStringExtra("intent_listener_uid")
        // Missing or non-numeric text gives 0, e.g. "600" → 600 and "abc" → 0.
        remainTime = intent.getStringExtra("intent_remain_time")?.toIntOrNull() ?: 0
        // Publishes this call's room in the shared CallChannel. onDestroy clears it only if it
        // still holds this room.
        CallChannel.channelId = roomId

        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        root.addView(TextView(this).apply { text = intent.getStringExtra("intent_expert_name") ?: "" })
        root.addView(TextView(this).apply { text = intent.getStringExtra("intent_expert_tips") ?: "" })
        tvStatus = TextView(this).apply { text = "正在呼叫，请稍候…" }
        root.addView(tvStatus)
        btnHangUp = Button(this).apply {
            text = "挂断"
            setOnClickListener { hangUp() }
        }
        root.addView(btnHangUp)
        setContentView(root)

        YDLavManager.getInstance().startOutgoingCall(listenerUid, roomId,
            intent.getStringExtra("intent_dial_nickname") ?: "")
    }

    /** 对方已接受：显示通话中 */
    fun onPeerAccepted() {
        status = 1
        tvStatus.text = "通话中"
    }

    /** 加入声网频道 */
    fun joinChannel() {
        // Calling again while a channel is held does nothing.
        if (engine != null) return
        val holder = RtcEngineHolder()
        holder.setEngineEventHandler(object : EngineEventHandler() {
            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                // The in-call flag is raised on join and lowered by onLeaveChannel or onDestroy.
                CallSettings.setInCall(true)
                joinedAt = SystemClock.elapsedRealtime()
            }

            override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
                CallSettings.setInCall(false)
            }

            // Only an active call (status 1) is ended. A far side going offline while still
            // calling, or after the end, is ignored.
            override fun onUserOffline(uid: Int, reason: Int) {
                // reason 1: the far side dropped, offered a redial; otherwise it hung up
                if (status == 1) endCall(reason == 1)
            }
        })
        engine = holder.getRtcEngine()
        // The listener uid is parsed to Int and falls back to 0, which Agora treats as letting the
        // SDK assign a uid.
        engine?.joinChannel(intent.getStringExtra("intent_token"), roomId ?: "", "",
            listenerUid?.toIntOrNull() ?: 0)
    }

    /** RTM 呼叫不到对方时直接加入声网频道等待 */
    fun rtcCall() {
        tvStatus.text = "正在为您重新连接…"
        // joinChannel returns at once if an engine already exists, so in that case only the text
        // changes.
        joinChannel()
    }

    fun onCallRefused() {
        status = 2
        tvStatus.text = "对方已拒绝"
        YDLavManager.getInstance().saveCallEvent(roomId, 2, "被叫拒绝")
        finish()
    }

    fun uploadExceptionStatus(msg: String, type: Int) {
        tvStatus.text = msg
        YDLavManager.getInstance().saveCallEvent(roomId, type, msg)
    }

    private fun hangUp() {
        // During a call, the call is ended with the hang-up dialog. Otherwise a cancel message
        // goes to the listener and the page closes.
        if (status == 1) {
            endCall(false)
        } else {
            status = 2
            YDLavManager.getInstance().inviteUser(listenerUid ?: "", roomId ?: "", "用户取消") { _, _ -> }
            finish()
        }
    }

    /** 结束通话：异常中断时弹出重拨弹窗，否则弹出通话结束弹窗 */
    private fun endCall(dropped: Boolean) {
        // Set first, so a later onUserOffline no longer matches status 1.
        status = 2
        engine?.leaveChannel()
        engine = null
        // Counts whole seconds since join, e.g. 65 400 ms → 65.
        val seconds = ((SystemClock.elapsedRealtime() - joinedAt) / 1000)
        YDLavManager.getInstance().sendCallEndNotice(listenerUid ?: "", roomId, if (dropped) "异常中断" else "用户挂断")
        tvStatus.text = "通话已结束"
        if (dropped) {
            // For a dropped call, the dialog's callback redials on true and closes the page on
            // false.
            ConfideCallExpectHandUpEndDialog(listenerUid).also {
                it.callback = { redial -> if (redial) redial() else finish() }
            }.show(supportFragmentManager, "ConfideCallExpectHandUpEndDialog")
        } else {
            // The remaining time passed on is remainTime minus the call length, e.g. 600 − 65 =
            // 535.
            ConfideCallEndDialog(listenerUid, 1, seconds, remainTime - seconds.toInt()).also {
                it.callback = { _, _ -> finish() }
            }.show(supportFragmentManager, "ConfideCallEndDialog")
        }
    }

    private fun redial() {
        // Reuses the same room and listener. endCall already cleared engine, so a later
        // joinChannel can join again.
        status = 0
        tvStatus.text = "正在呼叫，请稍候…"
        YDLavManager.getInstance().startOutgoingCall(listenerUid, roomId,
            intent.getStringExtra("intent_dial_nickname") ?: "")
    }

    override fun onDestroy() {
        ActivityManager.getInstance().removeActivity(this)
        // A still-held engine means the page is closing mid-call, so it leaves the channel and
        // lowers the in-call flag here itself.
        if (engine != null) {
            engine?.leaveChannel()
            engine = null
            CallSettings.setInCall(false)
        }
        if (CallChannel.channelId == roomId) CallChannel.channelId = null
        super.onDestroy()
    }
}
