/*
 * Adds a full-size, center-cropped cover image over the player. On each play-state change it
 * either hides the image or shows it with the item's detail picture. The cover is visible only in
 * the states listed in showCoverPlayState, and only while playType.isPlay is false.
 */
package com.obtenia.m_live.play

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obtenia.m_live.bean.PlayComponentDataBean
import com.obtenia.player.PlayState
import com.obtenia.player.api.ControlComponent

class LiveCoverComponent(context: Context) : ControlComponent<View, PlayComponentDataBean>(context = context) {

    override fun createView(): ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * These are the only states that can show the cover; every other state, such as active
     * playback, keeps it hidden.
     */
    val showCoverPlayState: Array<PlayState> by lazy {
        arrayOf(
            PlayState.PLAY_STATE_END,
            PlayState.PLAY_STATE_PREVIEW,
            PlayState.PLAY_STATE_PLAYING_PAUSED,
            PlayState.PLAY_STATE_ERROR
        )
    }

    override fun onPlayStateChanged(
        playState: PlayState,
        playInfo: PlayComponentDataBean
    ) {
        val v = getView() as? ImageView ?: return
        // The image is hidden first, so any state change that fails the check below leaves it
        // hidden.
        v.visibility = View.GONE

        // For example, PLAY_STATE_PLAYING_PAUSED with isPlay false shows the cover, while the same
        // state with isPlay true keeps it hidden.
        if (playState !in showCoverPlayState || playInfo.playType.isPlay)
            return

        v.visibility = View.VISIBLE
        // The image is reloaded on every qualifying state change, not just the first one.
        Glide.with(context).load(playInfo.imgDetail).into(v)
    }
}
