// Stand-in for the company's video player library (com.obtenia.player, not published): keeps one
// room's play data and state, tells the control layers of each change, and drives the kernel's
// player (which renders nothing here).
package com.obtenia.player.api

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.obtenia.player.ControllerEventListener
import com.obtenia.player.PlayState
import com.obtenia.player.PlayType

abstract class BasePlayController<T : PlayData?> {
    protected val uiHandle = Handler(Looper.getMainLooper())

    /** The control layers; the value tells whether the layer has no view of its own. */
    protected val componentMap = LinkedHashMap<ControlComponent<in View, T>, Boolean>()

    protected var mPlayComponentDataBean: T = createEmptyPlayComponentData()

    var controllerEventListener: ControllerEventListener? = null
    var playType: PlayType = PlayType.UN_KNOW
        protected set
    var isFullScreen = false
        private set

    /** The room the controller plays; it stays after the page closes. */
    var lastLiveId = ""
        private set
    private var player: PlayerApi? = null
    private var playProgress = 0
    private var playDuration = 0

    abstract fun createEmptyPlayComponentData(): T

    abstract fun registerGroupListener()

    abstract fun getApplication(): Application?

    abstract fun getPlayerKernel(): PlayerKernel

    abstract fun onPlayerEvent(playerApi: PlayerApi?, event: Int, bundle: Bundle?)

    abstract fun onPlayerError(playerApi: PlayerApi?, errorCode: Int, errorInfo: String?, bundle: Bundle?)

    fun initPlayer() {
        if (player == null) player = getPlayerKernel().createPlayer(getApplication())
        player?.setController(this)
    }

    fun getPlayerApi(): PlayerApi? = player

    fun addComponent(component: ControlComponent<in View, T>, isIFrame: Boolean) {
        componentMap[component] = isIFrame
        component.controller = this
        component.onPlayStateChanged(currentPlayState(), mPlayComponentDataBean)
    }

    fun bindLiveId(liveId: String) {
        lastLiveId = liveId
    }

    fun currentLiveId(): String = lastLiveId

    fun getLiveId(): String = lastLiveId

    fun currentData(): T = mPlayComponentDataBean

    fun updateData(data: T) {
        mPlayComponentDataBean = data
    }

    /** Drops the room's play data and keeps its id. */
    fun clearLastLiveData() {
        mPlayComponentDataBean = createEmptyPlayComponentData()
    }

    private fun currentPlayState(): PlayState = mPlayComponentDataBean?.playState ?: PlayState.PLAY_STATE_INIT

    /** Moves to a state; the layers hear of it when it changes, or always with force. */
    fun attachPlayState(newPlayState: PlayState, force: Boolean = false) {
        val last = currentPlayState()
        if (last == newPlayState && !force) return
        mPlayComponentDataBean?.playState = newPlayState
        onPlayStateChanged(last, newPlayState, mPlayComponentDataBean)
    }

    fun switchPlayState(newPlayState: PlayState, force: Boolean) = attachPlayState(newPlayState, force)

    fun refreshPlayState(force: Boolean = false) = attachPlayState(currentPlayState(), force)

    /** A room whose recording may be played: the next refresh plays it. */
    fun startPlayback() {
        mPlayComponentDataBean?.playState = PlayState.PLAY_STATE_PLAYBACK
    }

    open fun onPlayStateChanged(lastPlayState: PlayState, newPlayState: PlayState, playInfo: T) {
        for (component in componentMap.keys.toList()) component.onPlayStateChanged(newPlayState, playInfo)
    }

    fun setPlayType(type: PlayType, force: Boolean = false) {
        if (type == playType && !force) return
        playType = type
        mPlayComponentDataBean?.playType = type
    }

    /** Plays a stream (isLive) or a recording from the saved progress. */
    fun playKernel(url: String?, isLive: Boolean) {
        setPlayType(if (isLive) PlayType.LIVE else PlayType.PLAY)
        initPlayer()
        player?.play(url, isLive, if (isLive) 0 else playProgress)
    }

    fun stopPlay() {
        player?.stop()
    }

    fun restorePlay(resume: Boolean) {
        if (resume) player?.resume()
    }

    fun updatePlayState(isPlay: Boolean) {
        player?.pause()
    }

    fun setPlayProgress(position: Int) {
        playProgress = position
    }

    fun setPlayDuration(duration: Int) {
        playDuration = duration
    }

    fun getLastPlayProgress(): Int = playProgress

    open fun onPlayPrepare(playableRate: Float) {}

    /** The room's playing is over; the controller keeps the data it is given. */
    fun playFinish(data: T) {
        stopPlay()
        mPlayComponentDataBean = data
    }

    /** A share to WeChat keeps the player going while the page is away (nothing to do here). */
    fun checkWeiXinShareStatus(keepPlaying: Boolean) {}

    fun setFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
    }

    open fun onResume() {}

    open fun toggleControls() {}

    open fun onRelease() {}

    open fun onReset() {
        playProgress = 0
        playDuration = 0
    }

    /** Lets the page go: with destroy the player stops and the layers are dropped. */
    open fun release(destroy: Boolean) {
        uiHandle.removeCallbacksAndMessages(null)
        if (destroy) {
            stopPlay()
            componentMap.clear()
        }
    }
}
