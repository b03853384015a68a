package com.obtenia.m_live.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import com.obtenia.m_live.bean.PlayComponentDataBean
import com.obtenia.m_live.databinding.LivePlayMaskTopBinding
import com.obtenia.player.PlayState
import com.obtenia.player.api.ControlComponent

/**
 * The top bar over the player while the room is open: the title, back, close, report, share and
 * speed. It shows and hides with the controls; each button goes to the page through the
 * controller's event listener.
 */
class ActivityPlayComponent(context: Context) : ControlComponent<View, PlayComponentDataBean>(context) {

    private lateinit var binding: LivePlayMaskTopBinding

    override fun createView(): View {
        binding = LivePlayMaskTopBinding.inflate(LayoutInflater.from(context))
        val events = { controller?.controllerEventListener }
        binding.ivLivePlayBack.setOnClickListener { events()?.back() }
        binding.ivLivePlayClose.setOnClickListener { events()?.closeLive() }
        binding.ivLivePlayReport.setOnClickListener { events()?.report(context) }
        binding.ivLivePlayShare.setOnClickListener { events()?.shareLive() }
        binding.tvLivePlaySpeed.setOnClickListener { events()?.showSpeechChoices() }
        return binding.root
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

    override fun onPlayStateChanged(playState: PlayState, playInfo: PlayComponentDataBean) {
        val v = getView() ?: return
        binding.tvLiveTitle.text = playInfo.title.orEmpty()
        // The speed is offered only for a recording.
        binding.tvLivePlaySpeed.visibility = if (playInfo.playType.isPlay) View.VISIBLE else View.GONE
        v.visibility = if (playState == PlayState.PLAY_STATE_INIT) View.GONE else View.VISIBLE
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        val v = getView() ?: return
        if (controller?.currentData()?.playState == PlayState.PLAY_STATE_INIT) return
        v.visibility = if (isVisible) View.VISIBLE else View.GONE
        anim?.let { v.startAnimation(it) }
    }
}
