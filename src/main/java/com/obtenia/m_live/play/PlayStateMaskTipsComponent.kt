/*
 * Fills and shows a full-size notice over the player for the states in which nothing plays, and
 * hides it in all others. On each play state change it first resets the action button (hidden, no
 * click listener) and the start text, then picks the tip text with a when. The preview and
 * not-logged-in states also show the button and wire it to the controller's event listener. A null
 * tip hides the whole view.
 */
package com.obtenia.m_live.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obtenia.m_live.bean.PlayComponentDataBean
import com.obtenia.m_live.databinding.LivePlayMaskLivePlaybackBinding
import com.obtenia.player.PlayState
import com.obtenia.player.api.ControlComponent

/**
 * The notice over the player when nothing plays: not started yet (with the reservation), sign in
 * first, paused by the anchor, ended, or a play error. It is hidden while the live or a recording
 * plays.
 */
class PlayStateMaskTipsComponent(context: Context) : ControlComponent<View, PlayComponentDataBean>(context) {

    private lateinit var binding: LivePlayMaskLivePlaybackBinding

    override fun createView(): View {
        binding = LivePlayMaskLivePlaybackBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    override fun onPlayStateChanged(playState: PlayState, playInfo: PlayComponentDataBean) {
        // Nothing is updated while getView() returns null.
        val v = getView() ?: return
        val events = controller?.controllerEventListener
        val operate = binding.tvLivePlayMaskOperate
        // The reset comes first so that a button set up for one state never carries over into a
        // state that does not use it, for example when preview turns into playing.
        operate.visibility = View.GONE
        operate.setOnClickListener(null)
        binding.tvLivePlayMaskStart.text = ""
        binding.tvLivePlayMaskContent.text = playInfo.title.orEmpty()
        val tips = when (playState) {
            PlayState.PLAY_STATE_PREVIEW -> {
                operate.visibility = View.VISIBLE
                // With a reservation already made, the button shows the booked label and is
                // disabled, so the click listener below does not fire.
                operate.text = if (playInfo.hasReservation) "已预约" else "预约"
                operate.isEnabled = !playInfo.hasReservation
                operate.setOnClickListener { events?.reservation() }
                "直播未开始"
            }
            PlayState.PLAY_STATE_UNLOGIN -> {
                operate.visibility = View.VISIBLE
                operate.text = "去登录"
                operate.isEnabled = true
                operate.setOnClickListener { events?.login() }
                "登录后观看直播"
            }
            PlayState.PLAY_STATE_PLAYING_PAUSED -> "主播暂时离开，请稍候"
            PlayState.PLAY_STATE_END -> "直播已结束"
            PlayState.PLAY_STATE_ERROR -> "播放出错，请检查网络后重试"
            else -> null
        }
        // Playing, playback and every other state fall to null here, which empties the tip text
        // and hides the whole mask.
        binding.tvLivePlayMaskTips.text = tips.orEmpty()
        v.visibility = if (tips == null) View.GONE else View.VISIBLE
    }
}
