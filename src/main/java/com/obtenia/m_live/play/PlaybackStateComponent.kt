/*
 * Drives the recording's bottom bar from the controller's callbacks. A play state change sets the
 * playing flag, the button's selected state and the bar's visibility, and setProgress and
 * setPlayableRate fill the seek bar and the time labels. The playing flag is shared: the play
 * button reads it to ask the controller for pause or playback, and onVisibilityChanged ignores
 * show and hide requests while it is false.
 */
package com.obtenia.m_live.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import com.obtenia.m_live.bean.PlayComponentDataBean
import com.obtenia.m_live.databinding.LivePlayMaskProgressBinding
import com.obtenia.player.PlayState
import com.obtenia.player.api.ControlComponent
import java.util.Locale

/**
 * The bottom bar of a recording (playback): pause / play, the progress and the full-screen switch.
 * It shows only while a recording plays.
 */
class PlaybackStateComponent(context: Context) : ControlComponent<View, PlayComponentDataBean>(context) {

    private lateinit var binding: LivePlayMaskProgressBinding
    /**
     * Mirrors whether the last state was PLAY_STATE_PLAYBACK; it starts false, so the first tap
     * asks for playback.
     */
    private var playing = false

    override fun createView(): View {
        binding = LivePlayMaskProgressBinding.inflate(LayoutInflater.from(context))
        binding.ivLivePlay.setOnClickListener {
            // The tap only asks the controller for the other state; the bar itself changes only in
            // onPlayStateChanged.
            controller?.attachPlayState(if (playing) PlayState.PLAY_STATE_PAUSED else PlayState.PLAY_STATE_PLAYBACK, true)
        }
        binding.ivLivePlayFullScreen.setOnClickListener { controller?.controllerEventListener?.toggleFullScreenState() }
        return binding.root
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM)

    override fun onPlayStateChanged(playState: PlayState, playInfo: PlayComponentDataBean) {
        val v = getView() ?: return
        playing = playState == PlayState.PLAY_STATE_PLAYBACK
        binding.ivLivePlay.isSelected = playing
        // Shown only for a recording that is playing or paused; any other state, and a live room,
        // hides it.
        v.visibility = if (playInfo.playType.isPlay && (playing || playState == PlayState.PLAY_STATE_PAUSED)) View.VISIBLE else View.GONE
    }

    override fun setProgress(duration: Int, position: Int) {
        getView() ?: return
        binding.sbLivePlayProgress.max = duration
        binding.sbLivePlayProgress.progress = position
        binding.tvLivePlayCurrentProcessTime.text = time(position)
        binding.tvLivePlayEndProcessTime.text = time(duration)
    }

    override fun setPlayableRate(rate: Float) {
        getView() ?: return
        // The buffered part is a fraction of the current max: with max 600 and rate 0.5 the
        // secondary progress is 300, so setProgress must have set max first.
        binding.sbLivePlayProgress.secondaryProgress = (binding.sbLivePlayProgress.max * rate).toInt()
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        val v = getView() ?: return
        // While paused, the bar keeps the visibility onPlayStateChanged gave it and does not
        // follow the controls' show and hide.
        if (!playing) return
        v.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Whole seconds become minutes:seconds, e.g. 125 gives 02:05; minutes do not roll into hours,
     * so 3725 gives 62:05.
     */
    private fun time(seconds: Int) = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
