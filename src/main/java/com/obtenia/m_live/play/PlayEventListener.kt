package com.obtenia.m_live.play

import android.content.Context
import android.view.View
import com.obtenia.m_live.bean.PlayComponentDataBean
import com.obtenia.player.PlayState
import com.obtenia.player.api.ControlComponent
import com.obtenia.ydlcommon.data.http.api.EventTracker

/**
 * Has no view: it reports each time the room starts playing, the live or a recording.
 */
class PlayEventListener(context: Context) : ControlComponent<View, PlayComponentDataBean>(context) {

    override fun onPlayStateChanged(playState: PlayState, playInfo: PlayComponentDataBean) {
        if (playState != PlayState.PLAY_STATE_PLAYING && playState != PlayState.PLAY_STATE_PLAYBACK) return
        EventTracker.onEvent(
            "live_play",
            hashMapOf("part" to "live_detail_${playInfo.liveId}", "type" to playState.stateName)
        )
    }
}
