/*
 * Runs one voice call screen through a status of 0 (ringing), then 1 (in call), then 2 (ended);
 * guards on that status make joining and closing each happen once. onCreate parses the call
 * message, hands the action and channel id to SingleRtcManager and CallChannel, builds the views
 * in code, and initialises the engine last. Answering sends a reply notice and joins the channel.
 * Hanging up sends one notice chosen by status and direction, then closes. Closing leaves the
 * channel only if it was joined, resets the engine and finishes the page. Destroying the page
 * before it closed hangs up first.
 */
package com.obtenia.consultantim

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import channel.CallChannel
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.obtenia.audioim.YDLavManager
import com.obtenia.consultantim.utils.SingleRtcManager
import com.obtenia.ydlcommon.utils.ActivityManager
import com.welreno.av.bean.AudioMessageBean
import logger.CallLogger

/**
 * 双方通话页（被叫接听，或主叫拨出）：param 为通话消息 json，call_action 为接听或拨打；
 * 接通后经 SingleRtcManager 加入声网频道
 */
@Route(path = "/av/ConsultantAudioHomeActivity")
class ConsultantAudioHomeActivity : AppCompatActivity() {

    lateinit var tvStatus: TextView
    lateinit var flRemoteVideo: FrameLayout

    private var message: AudioMessageBean? = null

    /** 0 响铃中，1 通话中，2 已结束 */
    var status = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.getInstance().addActivity(this)
        // A missing param or invalid JSON leaves message null, and every later use then falls back
        // to an empty string or 0.
        message = intent.getStringExtra("param")?.let {
            try {
                Gson().fromJson(it, AudioMessageBean::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // With no call_action extra, the page treats the call as incoming.
        val action = intent.getIntExtra("call_action", SingleRtcManager.CallAction.ANSWER.getAction())
        SingleRtcManager.setCallAction(action)
        SingleRtcManager.setChannelId(message?.channelId)
        CallChannel.channelId = message?.channelId

        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        root.addView(TextView(this).apply { text = message?.userName ?: "" })
        tvStatus = TextView(this).apply {
            text = if (action == SingleRtcManager.CallAction.DIAL.getAction()) "正在呼叫…" else "邀请你语音通话"
        }
        root.addView(tvStatus)
        flRemoteVideo = FrameLayout(this)
        root.addView(flRemoteVideo, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // Only an incoming call gets an answer button; an outgoing call shows hang-up alone.
        if (action == SingleRtcManager.CallAction.ANSWER.getAction()) {
            root.addView(Button(this).apply {
                text = "接听"
                setOnClickListener { answer() }
            })
        }
        root.addView(Button(this).apply {
            text = "挂断"
            setOnClickListener { hangUp() }
        })
        setContentView(root)
        SingleRtcManager.initEngine()
    }

    private fun answer() {
        YDLavManager.getInstance().sendCallReplyNotice(message?.userId ?: "", message?.channelId, "接听")
        joinChannel()
    }

    /** 通话中发结束通知；响铃中主叫发取消通知，被叫回复拒绝，对方才停止响铃 */
    private fun hangUp() {
        if (status == 1) {
            YDLavManager.getInstance().sendCallEndNotice(message?.userId ?: "", message?.channelId, "挂断")
        } else if (intent.getIntExtra("call_action", SingleRtcManager.CallAction.ANSWER.getAction()) == SingleRtcManager.CallAction.DIAL.getAction()) {
            YDLavManager.getInstance().inviteUser(message?.userId ?: "", message?.channelId ?: "", "取消") { _, _ -> }
        } else {
            YDLavManager.getInstance().sendCallMessage(message?.userId ?: "", "拒绝", "2", message?.channelId)
        }
        close(0, "挂断")
    }

    /** 加入频道，进入通话中 */
    fun joinChannel() {
        // A second tap or callback after joining returns here, so the channel is joined once.
        if (status == 1) return
        status = 1
        tvStatus.text = "通话中"
        // A userId that is missing or not numeric is passed as 0.
        SingleRtcManager.joinChannel("", message, "", message?.userId?.toIntOrNull() ?: 0)
    }

    fun onCallRefused() {
        close(2, "对方已拒绝")
    }

    /**
     * A timeout and other failures both close with code 3 and differ only in the message.
     */
    fun callFailure(timeout: Boolean) {
        close(3, if (timeout) "对方无应答" else "呼叫失败")
    }

    fun uploadExceptionStatus(msg: String, type: Int) {
        tvStatus.text = msg
        // The message is both shown and recorded as a call event under the given type.
        YDLavManager.getInstance().saveCallEvent(message?.channelId, type, msg)
    }

    fun writeAgoraLog(msg: String) {
        CallLogger.getInstance().log("Agora", msg)
    }

    /** 音视频模式切换后刷新页面 */
    fun switchCallModeStatusChange(callAction: Int, callMode: Int) {
        // callAction is not used; the remote area shows only in video mode.
        flRemoteVideo.visibility = if (callMode == SingleRtcManager.CallMode.VIDEO.getMode())
            android.view.View.VISIBLE else android.view.View.GONE
    }

    /** 结束通话并关闭页面 */
    fun close(code: Int, msg: String) {
        // Once closed, later calls return, including the one reached from onDestroy after
        // finish().
        if (status == 2) return
        if (status == 1) SingleRtcManager.leaveChannel()
        status = 2
        // The code is only logged: 0 for a hang-up, 2 for a refusal, 3 for a failure.
        writeAgoraLog("通话结束($code):$msg")
        SingleRtcManager.reset(flRemoteVideo)
        finish()
    }

    override fun onDestroy() {
        // A page destroyed while still ringing or in a call still sends the matching notice
        // through hangUp.
        if (status != 2) hangUp()
        ActivityManager.getInstance().removeActivity(this)
        super.onDestroy()
    }
}
