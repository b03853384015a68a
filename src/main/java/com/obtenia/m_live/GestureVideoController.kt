/*
 * Drives a single player that can show a live stream or a saved playback, and ties it to the
 * room's IM chat group. Player kernel events are turned into PlayState transitions, and
 * onPlayStateChanged reacts to each one by starting the stream, resuming saved playback or
 * stopping. The join chain runs from loginAndJoin (fetching a signature when not logged in)
 * through IM login and SelfInfoCallback to joinGroup2, and group pushes then switch play state and
 * stream address. Failures in login, profile setting and group join call retryJoin, which counts
 * toward a limit of three. Playback position is saved in MMKV under the playback link and read
 * back when playback starts.
 */
package com.obtenia.m_live

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.blankj.utilcode.util.ToastUtils
import com.tencent.cloud.tuikit.roomkit.common.utils.UserModelManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMManagerImpl
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.mmkv.MMKV
import com.obtenia.m_live.bean.PlayComponentDataBean
import com.obtenia.m_live.bean.PullStreamInfo
import com.obtenia.player.GlobalPlayState
import com.obtenia.player.PlayState
import com.obtenia.player.PlayType
import com.obtenia.player.api.BasePlayController
import com.obtenia.player.api.PlayerApi
import com.obtenia.player.tencent.TencentKernel
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.welreno.user.http.UserApi
import ch.ImLoginManager
import dh.EventApi
import eh.LoginCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import user.UserSettingsManager
import app.AppContextProvider
import logger.CallLogger
import org.json.JSONObject
import com.obtenia.ydlnet.ApiFactory
import ul.ToastUtil2

class GestureVideoController : BasePlayController<PlayComponentDataBean>() {

    //是否显示控制面板
    private var controlsVisible: Boolean = false
    /**
     * Lazily built so one Runnable instance is both posted and removed; removeCallbacks matches by
     * instance, so a new Runnable each time could not cancel a pending hide.
     */
    private val hideComponentRunnable by lazy { Runnable { hideControls() } }

    /**
     * 显示动画
     */
    private val showAnimation: Animation by lazy {
        // Fades a component from fully transparent to opaque over 300 ms; the same instance is
        // passed to every component on show.
        AlphaAnimation(0f, 1f).apply {
            duration = 300
        }
    }

    /**
     * 隐藏动画
     */
    private val hideAnimation: Animation by lazy {
        AlphaAnimation(1f, 0f).apply {
            duration = 300
        }
    }

    /**
     * Kept so onRelease can remove the same listener that was added; it stays null until the first
     * registerGroupListener.
     */
    private var groupListener: V2TIMGroupListener? = null

    //登录IM并加入房间 次数
    private var joinRetryCount = 0

    /**
     * Last value sent to the components; setGlobalPlayState skips an unchanged value unless it is
     * forced.
     */
    private var globalPlayState: GlobalPlayState = GlobalPlayState.GLOBAL_PLAY_STATE_DISMISS

    override fun onResume() {
        showControls()
        super.onResume()
    }

    /**
     * 显示控制面板
     */
    private fun showControls() {
        // Removing the pending hide first restarts the countdown, so each show gets the full
        // HIDE_DELAY_MS instead of being cut short by an earlier post.
        uiHandle.removeCallbacks(hideComponentRunnable)
        for (data in componentMap) {
            data.key.onVisibilityChanged(true, showAnimation)
        }
        uiHandle.postDelayed(hideComponentRunnable,  HIDE_DELAY_MS)
    }

    /**
     * 手动控制显示-隐藏状态
     */
    override fun toggleControls() {
        // The flag is flipped before branching; because hideControls also resets it to false, the
        // next toggle after a hide shows the controls again.
        controlsVisible = !controlsVisible
        if (controlsVisible) {
            showControls()
        } else {
            hideControls()
        }
    }

    /**
     * 手动隐藏控制面板
     */
    fun hideControls() {
        // Cancels the pending auto-hide so it does not fire a second time after a manual hide.
        uiHandle.removeCallbacks(hideComponentRunnable)
        for (data in componentMap) {
            data.key.onVisibilityChanged(false, hideAnimation)
        }
        controlsVisible = false
    }

    override fun onRelease() {
        super.onRelease()
        // The registered listener is removed before the field is cleared; clearing it first would
        // pass null to the SDK instead.
        V2TIMManagerImpl.getInstance().removeGroupListener(groupListener)
        groupListener = null
    }

    override fun registerGroupListener() {
        // The listener is created once and reused, so every registration after a rejoin hands the
        // SDK the same object.
        if (groupListener == null) {
            createGroupListener()
        }
        V2TIMManagerImpl.getInstance().addGroupListener(groupListener)
    }

    override fun release(destroy: Boolean) {
        // Progress is saved only when the play type reports isPlay() and playback is available;
        // the key is the playback link, so reopening the same link resumes from there.
        if (mPlayComponentDataBean.playType.isPlay() && isPlaybackAvailable(mPlayComponentDataBean.playbackLink)) {
            MMKV.defaultMMKV().putInt(mPlayComponentDataBean.playbackLink, this.getLastPlayProgress())
        }
        // A non-destroying release after playback has left INIT gives SHOW; destroying, or a state
        // still at INIT, gives DISMISS. The state is forced so components receive it even when it
        // is unchanged.
        val newGlobalPlayState = if (!destroy && mPlayComponentDataBean.playState != PlayState.PLAY_STATE_INIT) GlobalPlayState.GLOBAL_PLAY_STATE_SHOW else GlobalPlayState.GLOBAL_PLAY_STATE_DISMISS
        setGlobalPlayState(newGlobalPlayState, true)
        getPlayerApi()?.setController(null)
        super.release(destroy)

        checkWeiXinShareStatus(!destroy)
        // Only a destroying release leaves the group, drops the listener, resets to empty data and
        // clears the shared instance, so the next getInstance builds a new controller.
        if (destroy) {
            quitGroup2()
            onRelease()
            playFinish(createEmptyPlayComponentData())
            instance = null
        }
    }


    internal fun retryJoin() {
        // Each retry raises the count checked in loginAndJoin, which stops the chain once the
        // count reaches three.
        joinRetryCount = joinRetryCount + 1
        loginAndJoin()
    }

    /**
     * Defaults to the current room's chat group id; QuitGroupCallback changes no state on either
     * outcome.
     */
    internal fun quitGroup2(groupID: String? = mPlayComponentDataBean.chatRoomId) {
        V2TIMManager.getInstance().quitGroup(groupID, QuitGroupCallback())
    }

    private fun createGroupListener() {
        groupListener = object : V2TIMGroupListener() {
            override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
                super.onReceiveRESTCustomData(groupID, customData)
                // Pushes for another group are dropped, so a listener left over from an earlier
                // room cannot change the current state.
                if (mPlayComponentDataBean.chatRoomId != groupID) {
                    ToastUtil2.log(
                        TAG,
                        "群组id不同 mPlayComponentDataBean.chatRoomId： ${mPlayComponentDataBean.chatRoomId} groupID: $groupID"
                    )
                    return
                }
                // The bytes are decoded as UTF-8 JSON; the pushed rtmp address is stored before
                // the state is applied, so code reacting to the new state reads the new address.
                customData?.let {
                    val data = String(it, Charsets.UTF_8)
                    val (playState, pullStreamInfo) = parseRestCustomData(data)
                    mPlayComponentDataBean.rtmp = pullStreamInfo.rtmp
                    attachPlayState(playState, true)
                }
            }
        }
    }

    /**
     * Reads {"eventType": ..., "body": {"rtmp", "flv", "hls", "udp"}}. Missing keys give empty
     * strings, a missing body gives four empty addresses, and text that is not JSON makes the
     * JSONObject constructor throw JSONException.
     */
    private fun parseRestCustomData(data: String): Pair<PlayState, PullStreamInfo> {
        ToastUtil2.log(TAG, "onReceiveRESTCustomData parseJson $data")
        val parseJson = JSONObject(data)
        //事件码
        val eventType = parseJson.optString("eventType")
        val body = parseJson.optJSONObject("body")
        //rtmp流地址
        val rtmp = body?.optString("rtmp") ?: ""

        //flv流地址
        val flv = body?.optString("flv") ?: ""
        //hls流地址
        val hls = body?.optString("hls") ?: ""
        //udp流地址
        val udp = body?.optString("udp") ?: ""
        "eventType $eventType  rtmp $rtmp flv $flv $hls $udp"
        // getPlayState on PLAY_STATE_INIT maps the event code to a state; the PullStreamInfo
        // arguments are in the order flv, hls, rtmp, udp.
        return Pair(PlayState.PLAY_STATE_INIT.getPlayState(eventType), PullStreamInfo(flv, hls, rtmp, udp))
    }

    override fun onReset() {
        super.onReset()
        // The retry count is cleared so the next join chain gets all three attempts, and type and
        // state are forced back to UN_KNOW and INIT.
        joinRetryCount = 0
        setPlayType(PlayType.UN_KNOW, true)
        attachPlayState(PlayState.PLAY_STATE_INIT, true)
    }

    @SuppressLint("CheckResult")
    internal fun loginAndJoin(inIt: Boolean = false) {
        // Passing true starts a fresh chain at zero; retries use the default false, so the count
        // keeps rising across attempts.
        if (inIt) {
            joinRetryCount = 0
        }

        // Example: after three counted failures the count is 3, so the next attempt shows the join
        // failure instead of trying again.
        if (joinRetryCount >= 3) {
            getPlayerApi()?.showJoinGroupFail()
            return
        }
        // When not logged in, the signature is fetched on the IO thread and handled on the main
        // thread; when logged in, the chain goes straight to the group join.
        if (!ImLoginManager.isLogin()) {//未登录先登录
            ApiFactory.create(UserApi::class.java)
                .getTRTCUserSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onUserSigResponse(it) }, { onSigRequestError(it) })
        } else {
            joinGroup2()
        }
    }

    /**
     * This only reports the error and does not retry, so the join chain ends here.
     */
    private fun onSigRequestError(it: Throwable) {
        CallLogger.getInstance().report("NetworkError", "mdt获取秘钥失败，接口error:${it.message} ")
    }

    private fun onUserSigResponse(it: ApiResponse<EventApi>) {
        // Only code "200" is used. It needs a user session with user info, because the !! accesses
        // throw NullPointerException when either is null.
        if ("200" == it.code) {//TRTC im登录信息
            val data = it.data
            val model = UserModelManager.getInstance().userModel.apply {
                appId = data.sdkAppId
                phone =
                    UserSettingsManager.getUserSession()!!.userInfo!!.phone
                userId = UserSettingsManager.getUserSession()!!.uid
                userSig = data.userSig
                userAvatar = data.avatarUrl
                userName = data.userName
            }
            // The updated model is stored before IM login, so readers of UserModelManager see the
            // new credentials.
            UserModelManager.getInstance().setUserModel(model)
            ImLoginManager.login(
                getApplication()!!,
                model.appId,
                model.userId,
                model.userSig,
                object : LoginCallback {
                    override fun onError(code: String, msg: String) {
                        retryJoin()
                        "login fail code: $code msg:$msg"
                    }

                    // After IM login the nickname and avatar are set; SelfInfoCallback joins the
                    // group only after this call succeeds.
                    override fun onSuccess() {
                        val userFullInfo = V2TIMUserFullInfo()
                        userFullInfo.nickname = model.userName
                        userFullInfo.faceUrl = model.userAvatar
                        V2TIMManager.getInstance().setSelfInfo(
                            userFullInfo,
                            SelfInfoCallback(model, this@GestureVideoController)
                        )
                    }
                })
        } else {
            // This condition repeats the else branch, so every non-200 code is reported and none
            // is retried.
            if ("200" != it.code) {
                CallLogger.getInstance()
                    .report("NetworkError", "mdt获取秘钥失败，接口非200 : " + it.msg)
            }
        }
    }

    /**
     * Joins with a null message; the listener is registered only on success, so group pushes are
     * handled only after membership.
     */
    internal fun joinGroup2() {
        V2TIMManager.getInstance().joinGroup(
            mPlayComponentDataBean.chatRoomId,
            null,
            object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                    "joinGroup onError:$code,$desc"
                    joinRetryCount = joinRetryCount + 1
                    retryJoin()
                }

                override fun onSuccess() {
                    registerGroupListener()
                }

            })
    }

    /**
     * Used by a destroying release to reset the shared data to an empty bean.
     */
    override fun createEmptyPlayComponentData(): PlayComponentDataBean {
        return PlayComponentDataBean()
    }

    /**
     * 2004 moves to playback, 2006 ends playback, 2005 carries progress, and -5 and 2103 show
     * toasts; any other code is ignored.
     */
    override fun onPlayerEvent(playerApi: PlayerApi?, event: Int, bundle: Bundle?) {
        when (event) {
            2004 -> {
                attachPlayState(PlayState.PLAY_STATE_PLAYBACK)
            }
            // 播放结束
            2006 -> {
                attachPlayState(PlayState.PLAY_STATE_END)
            }
            // 播放进度
            2005 -> {
                if (bundle != null) {
                    var playable = 1f
                    var position = 0
                    var duration = 0
                    // Values are read with safe casts, and a value of another type falls back to
                    // the default. Example: EVT_PLAY_PROGRESS=30 and EVT_PLAY_DURATION=120 with no
                    // rate give progress 30 of 120 with playable 1f.
                    bundle.keySet().forEach {
                        when(it) {
                            "EVT_PLAY_PROGRESS" -> {
                                position = bundle.get(it) as? Int ?: 0
                            }
                            "EVT_PLAY_DURATION" -> {
                                duration = bundle.get(it) as? Int ?: 0
                            }
                            "EVT_PLAYABLE_RATE" -> {
                                playable = bundle.get(it) as? Float ?: 1f
                            }
                            "EVT_PLAY_DURATION_MS",
                            "EVT_PLAYABLE_DURATION",
                            "EVT_MSG",
                            "EVT_PLAYABLE_DURATION_MS",
                            "EVT_PLAY_PROGRESS_MS" -> {}
                        }
                    }
                    this.setPlayProgress(position)
                    this.setPlayDuration(duration)
                    // Every component receives the same duration, position and rate; onPlayPrepare
                    // then gets the same rate.
                    componentMap.forEach {
                        val key = it.key
                        key.setProgress(duration, position)
                        key.setPlayableRate(playable)
                    }
                    onPlayPrepare(playable)
                }
            }
            // licence 失效
            -5 -> {
                ToastUtils.showShort("licence 失效")
            }
            // 网络链接失败
            2103 -> {
                ToastUtils.showShort("网络链接失败，请稍后重试")
            }
        }
    }

    internal fun dismissGlobalState() {
        setGlobalPlayState(GlobalPlayState.GLOBAL_PLAY_STATE_DISMISS, true)
    }

    private fun setGlobalPlayState(newGlobalState: GlobalPlayState, force: Boolean = false) {
        // With force=true, as in release and dismissGlobalState, components are told again even
        // when the state is unchanged.
        if (this.globalPlayState != newGlobalState || force) {
            this.globalPlayState = newGlobalState
            componentMap.forEach { it.key.onGlobalPlayStateChanged(this.globalPlayState) }
        }

    }

    override fun onPlayerError(playerApi: PlayerApi?, errorCode: Int, errorInfo: String?, bundle: Bundle?) {
        // Any kernel error maps to the ERROR state, whatever its code.
        attachPlayState(PlayState.PLAY_STATE_ERROR)
    }

    fun noOp() {}

    override fun onPlayStateChanged(lastPlayState: PlayState, newPlayState: PlayState, playInfo: PlayComponentDataBean) {
        super.onPlayStateChanged(lastPlayState, newPlayState, playInfo)
        when (newPlayState) {
            PlayState.PLAY_STATE_PLAYBACK -> {
                // Resumes from the position saved under the link, which defaults to 0; when
                // playback is unavailable the state moves to END.
                val link = mPlayComponentDataBean.playbackLink ?: ""
                if (isPlaybackAvailable(link)) {
                    this.setPlayProgress(MMKV.defaultMMKV().getInt(link, 0))
                    playKernel(link, false)
                } else {
                    attachPlayState(PlayState.PLAY_STATE_END)
                }
            }
            PlayState.PLAY_STATE_END -> {
                // Ending stops the kernel. When the type does not report isPlay() and playback is
                // available, the state moves on to PLAYBACK with the saved position.
                stopPlay()
                if (!mPlayComponentDataBean.playType.isPlay()) {
                    if (isPlaybackAvailable(mPlayComponentDataBean.playbackLink)) {
                        this.setPlayProgress(MMKV.defaultMMKV().getInt(mPlayComponentDataBean.playbackLink, 0))
                        attachPlayState(PlayState.PLAY_STATE_PLAYBACK)
                    }
                }
            }
            PlayState.PLAY_STATE_PLAYING_PAUSED -> {
                // PLAYING_PAUSED resumes playback and PAUSED pauses it, both through
                // updatePlayState.
                updatePlayState(isPlay = true)
            }
            PlayState.PLAY_STATE_PAUSED -> {
                updatePlayState(isPlay = false)
            }
            PlayState.PLAY_STATE_PLAYING_RESTORE -> {
                restorePlay(true)
            }
            PlayState.PLAY_STATE_INIT -> {
                stopPlay()
            }
            PlayState.PLAY_STATE_PLAYING -> {
                // Any type other than PLAY plays the rtmp stream with true. PLAY plays the
                // playback link from its saved position, or moves to END when playback is
                // unavailable.
                if (playType != PlayType.PLAY) {
                    playKernel(mPlayComponentDataBean.rtmp, true)
                } else if (playType != PlayType.LIVE) {
                    val link = mPlayComponentDataBean?.playbackLink ?: ""
                    if (isPlaybackAvailable(link)) {
                        this.setPlayProgress(MMKV.defaultMMKV().getInt(link, 0))
                        playKernel(link, false)
                    } else {
                        attachPlayState(PlayState.PLAY_STATE_END)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun hasEffectiveTime(): Boolean {
        // Gives false when the data is null or isInEffectiveTime() is false.
        return mPlayComponentDataBean?.isInEffectiveTime() ?: false
    }

    private fun isPlaybackAvailable(playbackLink: String?): Boolean {
        // Needs all three: supportPlayback true, the effective time, and a link that is not empty;
        // TextUtils.isEmpty treats a null link as empty.
        return mPlayComponentDataBean?.supportPlayback == true && hasEffectiveTime() && !TextUtils.isEmpty(
            playbackLink
        )
    }

    override fun getApplication(): Application? {
        // The cast requires the provided context to be an Application; any other context throws
        // ClassCastException.
        return AppContextProvider.getAppContext() as Application
    }

    override fun getPlayerKernel() = TencentKernel

    companion object {
        const val TAG = "GestureVideoController"

        //组件显示时长
        const val HIDE_DELAY_MS = 3000L //ms

        private var instance: GestureVideoController? = null

        /**
         * Builds the shared controller on the first call, and again after a destroying release has
         * cleared it.
         */
        fun getInstance(): GestureVideoController {
            if (instance == null) instance = GestureVideoController()
            return instance!!
        }
    }


}
