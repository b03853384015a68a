/*
 * Holds the process-wide state of a single RTC call: the channel id, the call message, whether the
 * call was dialed or answered, the audio or video mode, the camera, microphone and speaker flags,
 * and the engine holder. initEngine must run first. It creates the holder, applies the channel and
 * audio profile, and registers two internal listeners that forward each engine and channel event
 * to whatever RtcEventCallback is currently set. Screens can therefore swap callbacks without
 * registering anything on the engine. Video is turned on only after a camera permission request
 * handled by CameraPermissionCallback, and switchToAudioMode undoes it. reset restores the default
 * flags and detaches the listeners, so initEngine has to run again before events arrive.
 */
package com.obtenia.consultantim.utils

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.hjq.permissions.XXPermissions
import com.obtenia.audioim.R
import com.obtenia.consultantim.ConsultantAudioHomeActivity
import com.welreno.av.bean.AudioMessageBean
import com.obtenia.ydlcommon.utils.LogUtil

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

import rtcevent.EngineEventHandler
import rtcevent.EventApi

import rtcengine.RtcEngineHolder

import rtccallback.RtcEventCallback

import callevent.CallTracker
import callsettings.CallSettings

object SingleRtcManager {

    private var channelId: String? = null
    private var callMessage: AudioMessageBean? = null
    /**
     * Stores a CallAction code, not the enum, and defaults to ANSWER (0); it is passed unchanged
     * to the activity's switchCallModeStatusChange.
     */
    private var callAction: Int = CallAction.ANSWER.getAction()
    /**
     * Stores a CallMode code; leaveChannel compares it with VIDEO's code to decide whether video
     * must be torn down first.
     */
    private var callMode: Int = CallMode.AUDIO.getMode()

    private var rtcEngineHolder: RtcEngineHolder? = null

    /**
     * The target of all forwarded events; while it is null, events from both listeners are
     * dropped.
     */
    private var rtcEventCallback: RtcEventCallback? = null

    /**
     * These three defaults are the same values that reset restores: camera off, microphone on,
     * speaker off.
     */
    private var cameraOn: Boolean = false
    private var microphoneOn: Boolean = true
    private var speakerOn: Boolean = false

    enum class CallMode(private val mode: Int) {
        AUDIO(0),
        VIDEO(1);

        fun getMode(): Int {
            return mode
        }
    }

    enum class CallAction(private val action: Int) {
        ANSWER(0),
        DIAL(1);

        fun getAction(): Int {
            return action
        }
    }

    fun getCallMessage(): AudioMessageBean? {
        return callMessage
    }

    fun getCallAction(): Int {
        return callAction
    }

    fun getCallMode(): Int {
        return callMode
    }

    fun getChannelId(): String? {
        return channelId
    }

    fun isCameraOn(): Boolean {
        return cameraOn
    }

    fun isMicrophoneOn(): Boolean {
        return microphoneOn
    }

    fun isSpeakerOn(): Boolean {
        return speakerOn
    }

    fun getRtcEngineHolder(): RtcEngineHolder? {
        return rtcEngineHolder
    }

    fun getRtcEventCallback(): RtcEventCallback? {
        return rtcEventCallback
    }

    fun setCallMessage(callMessage: AudioMessageBean?) {
        this.callMessage = callMessage
    }

    fun setCallAction(callAction: Int) {
        this.callAction = callAction
    }

    fun setCallMode(callMode: Int) {
        this.callMode = callMode
    }

    fun setChannelId(channelId: String?) {
        this.channelId = channelId
    }

    fun setCameraOn(cameraOn: Boolean) {
        this.cameraOn = cameraOn
    }

    fun setMicrophoneOn(microphoneOn: Boolean) {
        this.microphoneOn = microphoneOn
    }

    fun setSpeakerOn(speakerOn: Boolean) {
        this.speakerOn = speakerOn
    }

    fun setRtcEngineHolder(rtcEngineHolder: RtcEngineHolder?) {
        this.rtcEngineHolder = rtcEngineHolder
    }

    /**
     * Takes a non-null callback; the only place that clears it is reset.
     */
    fun setRtcEventCallback(rtcEventCallBack: RtcEventCallback) {
        this.rtcEventCallback = rtcEventCallBack
    }

    /**
     * Each override calls super before forwarding, except onUserMuteAudio and onRtcStats, which
     * forward only.
     */
    private val engineEventListener: EngineEventHandler = object : EngineEventHandler() {
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            rtcEventCallback?.onConnectionStateChanged(state, reason)
        }

        override fun onError(err: Int) {
            super.onError(err)
            rtcEventCallback?.onError(err)
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            rtcEventCallback?.onJoinChannelSuccess(channel, uid, elapsed)
        }

        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
            super.onLeaveChannel(stats)
            rtcEventCallback?.onLeaveChannel(stats)
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            rtcEventCallback?.onUserJoined(uid, elapsed)
        }

        override fun onNetworkQuality(window: Int, threads: Int, latency: Int) {
            super.onNetworkQuality(window, threads, latency)
            rtcEventCallback?.onNetworkQuality(window, threads, latency)
        }

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            rtcEventCallback?.onRejoinChannelSuccess(channel, uid, elapsed)
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            rtcEventCallback?.onUserOffline(uid, reason)
        }

        override fun onUserMuteAudio(track_id: Int, ready: Boolean) {
            rtcEventCallback?.onUserMuteAudio(track_id, ready)
        }

        override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
            super.onFirstRemoteAudioFrame(uid, elapsed)
            rtcEventCallback?.onFirstRemoteAudioFrame(uid, elapsed)
        }

        override fun onWarning(warn: Int) {
            super.onWarning(warn)
            rtcEventCallback?.onWarning(warn)
        }

        override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
            rtcEventCallback?.onRtcStats(stats)
        }
    }

    /**
     * Forwards every EventApi event unchanged and by position, so the callback receives exactly
     * the arguments the engine reports.
     */
    private val channelEventListener: EventApi = object : EventApi {
        override fun onAudioRouteChanged(state: Int) {
            rtcEventCallback?.onAudioRouteChanged(state)
        }

        override fun onUserMuteVideo(elapsed: Int, success: Boolean) {
            rtcEventCallback?.onUserMuteVideo(elapsed, success)
        }

        override fun onFirstLocalVideoFrame(connectionId: Int, totalDemuxCount: Int, contentInspectResult: Int) {
            rtcEventCallback?.onFirstLocalVideoFrame(connectionId, totalDemuxCount, contentInspectResult);
        }

        override fun onFirstRemoteVideoDecoded(connectionId: Int, receivedBytes: Int, sentBytes: Int, role: Int) {
            rtcEventCallback?.onFirstRemoteVideoDecoded(connectionId, receivedBytes, sentBytes, role)
        }

        override fun onFirstRemoteVideoFrame(connectionId: Int, currUploadSpeed: Int, currDownloadSpeed: Int, activeSuppliers: Int) {
            rtcEventCallback?.onFirstRemoteVideoFrame(connectionId, currUploadSpeed, currDownloadSpeed, activeSuppliers)
        }

        override fun onUserEnableVideo(connectionId: Int, isPreloadSuccess: Boolean) {
            rtcEventCallback?.onUserEnableVideo(connectionId, isPreloadSuccess)
        }

        override fun onVideoPublishStateChanged(source: String?, connectionId: Int, elapsed: Int, errorCode: Int) {
            rtcEventCallback?.onVideoPublishStateChanged(source, connectionId, elapsed, errorCode)
        }

        override fun onUserEnableLocalVideo(connectionId: Int, isOpenSuccess: Boolean) {
            rtcEventCallback?.onUserEnableLocalVideo(connectionId, isOpenSuccess)
        }

        override fun onVideoSizeChanged(connectionId: Int, maxDurationMs: Int, currentDurationMs: Int, playDurationMs: Int) {
            rtcEventCallback?.onVideoSizeChanged(connectionId, maxDurationMs, currentDurationMs, playDurationMs)
        }

        override fun onLocalVideoStateChanged(connectionId: Int, newPlayPos: Int) {
            rtcEventCallback?.onLocalVideoStateChanged(connectionId, newPlayPos);
        }

        override fun onVideoSubscribeStateChanged(url: String?, width: Int, height: Int, length: Int, connection_id: Int) {
            rtcEventCallback?.onVideoSubscribeStateChanged(url, width, height, length, connection_id)
        }

        override fun onRemoteVideoStateChanged(connectionId: Int, state: Int, elapsed: Int, player_state: Int) {
            rtcEventCallback?.onRemoteVideoStateChanged(connectionId, state, elapsed, player_state)
        }
    }

    /**
     * Each call makes a new holder and replaces any previous one. The profile is applied before
     * the listeners are registered.
     */
    fun initEngine() {

        rtcEngineHolder = RtcEngineHolder()
        // 配置频道模式与音频参数
        setupVideoProfile()
        rtcEngineHolder?.setEngineEventHandler(engineEventListener)
        rtcEngineHolder?.setEventApi(channelEventListener)
    }

    /**
     * The stored flag is updated even when there is no engine yet; the same holds for
     * updateMicrophone.
     */
    fun updateSpeaker(on: Boolean) {
        speakerOn = on
        // 扬声器控制
        rtcEngineHolder?.getRtcEngine()?.setEnableSpeakerphone(on)
    }

    fun updateMicrophone(on: Boolean) {
        microphoneOn = on
        // 麦克风控制
        rtcEngineHolder?.getRtcEngine()?.enableLocalAudio(on)
    }

    /**
     * Does not change cameraOn; toggleCamera updates that flag before it calls this method.
     */
    fun updateCamera(on: Boolean) {
        rtcEngineHolder?.getRtcEngine()?.enableLocalVideo(on)
    }

    fun switchCamera() {
        rtcEngineHolder?.getRtcEngine()?.switchCamera()
    }

    /**
     * Stores the message even when there is no engine. The channel name comes from
     * message.channelId, or is empty when the message is null. Returns the engine's join result,
     * or null when there is no holder or engine.
     */
    fun joinChannel(
        token: String,
        message: AudioMessageBean?,
        optionalInfo: String,
        optionalUid: Int
    ): Int? {
        this.callMessage = message
        return rtcEngineHolder?.getRtcEngine()?.joinChannel(token, message?.channelId ?: "", optionalInfo, optionalUid)
    }

    fun leaveChannel() {
        // The in-call flag is cleared first, so it is false even if there is no engine to leave.
        CallSettings.setInCall(false)
        if (callMode == CallMode.VIDEO.getMode()) {
            // 切换成语音通话
            LogUtil.debug("视频模式执行disableVideo")
            // Passing a null context skips the activity notification, and a null uid leaves the
            // remote canvas untouched.
            switchToAudioMode(null, null)
        }
        rtcEngineHolder?.getRtcEngine()?.leaveChannel()
    }

    /**
     * Clears the remote layout, releases the tracker, restores the mode and device defaults and
     * detaches all listeners from the holder. The holder itself, channelId, callMessage and
     * callAction are kept.
     */
    fun reset(flRemote: FrameLayout) {

        if (flRemote.childCount > 0) {
            flRemote.removeAllViews()
        }
        CallTracker.release()
        callMode = CallMode.AUDIO.getMode()
        cameraOn = false
        microphoneOn = true
        speakerOn = false

        rtcEngineHolder?.setListener(null)
        rtcEngineHolder?.setEngineEventHandler(null)
        rtcEngineHolder?.setEventApi(null)

        rtcEventCallback = null
    }

    /**
     * The branch is chosen from CallSettings; only the non-communication branch also sets a client
     * role. Without an engine, every call here is skipped.
     */
    fun setupVideoProfile() {
        // 按设置选择频道模式、角色与音频参数
        if (CallSettings.isCommunicationProfile()) {
            rtcEngineHolder?.getRtcEngine()?.setChannelProfile(0)
            rtcEngineHolder?.getRtcEngine()?.setAudioProfile(0, 5)
        } else {
            rtcEngineHolder?.getRtcEngine()?.setChannelProfile(1)
            rtcEngineHolder?.getRtcEngine()?.setClientRole(1)
            rtcEngineHolder?.getRtcEngine()?.setAudioProfile(0, 0)
        }
    }

    /**
     * Returns before touching the layout if there is no engine. The layout is cleared so it holds
     * a single renderer. uid 0 targets the local user.
     */
    fun setupLocalView(context: Context, layout: FrameLayout) {
        // 设置本地预览视频
        val rtcEngine = rtcEngineHolder?.getRtcEngine() ?: return
        if (layout.childCount > 0) {
            layout.removeAllViews()
        }
        val localSurfaceView = RtcEngine.CreateRendererView(context)
        // Places the local preview surface above other media surfaces in the window, such as a
        // remote video surface drawn in the same area.
        localSurfaceView.setZOrderMediaOverlay(true)//显示在顶层
        layout.addView(localSurfaceView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        rtcEngine.setupLocalVideo(
            VideoCanvas(
                localSurfaceView,
                VideoCanvas.RENDER_MODE_HIDDEN,
                0
            )
        )
        // Only the local view is made visible here; setupRemoteView leaves its layout's visibility
        // unchanged.
        layout.visibility = View.VISIBLE
    }

    /**
     * Follows the same steps as setupLocalView but binds the canvas to the given remote uid, with
     * no overlay ordering. Returns before touching the layout when there is no engine.
     */
    fun setupRemoteView(context: Context, layout: FrameLayout, uid: Int) {
        val rtcEngine = rtcEngineHolder?.getRtcEngine() ?: return
        if (layout.childCount > 0) {
            layout.removeAllViews()
        }
        val render = RtcEngine.CreateRendererView(context)
        layout.addView(render, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        rtcEngine.setupRemoteVideo(VideoCanvas(render, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    /**
     * Delegates to the given manager; CameraPermissionCallback passes SingleRtcManager itself.
     */
    fun attachLocalView(manager: SingleRtcManager, context: Context, layout: FrameLayout) {
        manager.setupLocalView(context, layout)
    }

    /**
     * Changes no state here; everything happens in CameraPermissionCallback once permission is
     * granted. The context must be a ConsultantAudioHomeActivity because that callback casts it.
     */
    fun enableVideo(context: Context, layout: FrameLayout) {
        XXPermissions.with(context)
            .permission(
                Manifest.permission.CAMERA
            )
            .request(
                CameraPermissionCallback(
                    context,
                    layout
                )
            )
    }

    /**
     * The mode and camera flag are reset before the engine check, so they change even when there
     * is no engine. Preview is stopped and the local canvas is cleared before video is disabled.
     */
    fun switchToAudioMode(context: Context?, uid: String?) {
        callMode = CallMode.AUDIO.getMode()
        // 摄像头状态置为关
        cameraOn = false
        val rtcEngine = rtcEngineHolder?.getRtcEngine() ?: return
        // 停止预览
        rtcEngine.stopPreview()
        // 重置本地预览canvas
        rtcEngine.setupLocalVideo(
            VideoCanvas(
                null,
                VideoCanvas.RENDER_MODE_HIDDEN, 0
            )
        )
        // 重置远程视频canvas
        if (!TextUtils.isEmpty(uid)) {
            // The uid must be decimal integer text, so "12345" clears the canvas of remote user
            // 12345.
            rtcEngine.setupRemoteVideo(
                VideoCanvas(
                    null, VideoCanvas.RENDER_MODE_HIDDEN,
                    uid?.toInt() ?: 0
                )
            )
        }
        // 关闭视频模块
        rtcEngine.disableVideo()

        // CallTracker is told about the switch only when an engine exists, because the early
        // return above skips it otherwise.
        CallTracker.switchToAudio()

        // A null context, as passed from leaveChannel, ends here without notifying the activity.
        if (context == null) {
            return
        }
        (context as ConsultantAudioHomeActivity).switchCallModeStatusChange(
            callAction,
            callMode
        )
    }

    /**
     * Updates the icon and label first, then stores the state and applies it to the engine through
     * updateMicrophone.
     */
    fun setMicrophoneState(ivMicro: ImageView, tvMicroState: TextView, micState: Boolean) {
        if (micState) {
            // 开启麦克风
            ivMicro.setImageResource(R.drawable.ic_mic_open)
            tvMicroState.text = "麦克风已开"
        } else {
            // 关闭麦克风
            ivMicro.setImageResource(R.drawable.ic_mic_close)
            tvMicroState.text = "麦克风已关"
        }
        updateMicrophone(micState)
    }

    fun toggleCamera(ivCamera: ImageView, tvCameraState: TextView) {
        // The flag is flipped first, and the new value decides the icon, label, tracker state and
        // the engine call; starting from false, one call turns the camera on.
        cameraOn = !cameraOn
        if (cameraOn) {
            // 开启摄像头
            ivCamera.setImageResource(R.drawable.ic_camera_open)
            tvCameraState.text = "摄像头已开"
            CallTracker.setCameraOn(true)
        } else {
            // 关闭摄像头
            ivCamera.setImageResource(R.drawable.ic_camera_close)
            tvCameraState.text = "摄像头已关"
            CallTracker.setCameraOn(false)
        }
        updateCamera(cameraOn)
    }

    /**
     * Same order as setMicrophoneState: the UI is updated first, then updateSpeaker stores the
     * flag and sets the engine's speakerphone.
     */
    fun setSpeakerState(ivSpeaker: ImageView, tvSpeakerState: TextView, speakerState: Boolean) {
        if (speakerState) {
            // 开启扬声器
            ivSpeaker.setImageResource(R.drawable.ic_speaker_open)
            tvSpeakerState.text = "扬声器已开"
        } else {
            // 关闭扬声器
            ivSpeaker.setImageResource(R.drawable.ic_speaker_close)
            tvSpeakerState.text = "扬声器已关"
        }
        updateSpeaker(speakerState)
    }
}
