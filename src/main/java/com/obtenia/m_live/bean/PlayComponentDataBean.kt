package com.obtenia.m_live.bean

import com.obtenia.player.PlayState
import com.obtenia.player.PlayType
import com.obtenia.player.api.PlayData

/**
 * What the player of a live room works from: the room, its cover and streams, and its play state.
 * The empty bean (no live id) is the controller's "no room" data.
 */
class PlayComponentDataBean(
    val liveId: String = "",
    val title: String? = null,
    val imgDetail: String? = null,
    val supportPlayback: Boolean = false,
    val startTimeCountdown: Int = 0,
    var hasReservation: Boolean = false,
    val disableScreenshot: Boolean = false,
    val userId: String = "",
    val playbackLink: String? = null,
    var rtmp: String = "",
    private val inEffectiveTime: Boolean = false,
    val chatRoomId: String? = null
) : PlayData {
    override var playState: PlayState = PlayState.PLAY_STATE_INIT
    override var playType: PlayType = PlayType.UN_KNOW

    /** No room is bound to this data. */
    val isInValid: Boolean get() = liveId.isEmpty()

    /** The recording may still be watched. */
    fun isInEffectiveTime(): Boolean = inEffectiveTime
}
