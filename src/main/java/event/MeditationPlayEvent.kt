package event

import bean.MeditationDetail

/**
 * Posted by the meditation player: show tells the floating player to show (the screen closes), with
 * the playlist and the current media; timeOff is the time-off set, in ms (0 turns it off).
 */
data class MeditationPlayEvent(
        val show: Boolean,
        val meditations: List<MeditationDetail.MediaItem>? = null,
        val detail: MeditationDetail.MediaItem? = null,
        val timeOff: Long? = null
)
