/*
 * Gives static access to the shared AudioPlayer and to one holder that turns media-session
 * commands into player calls. The holder keeps no state of its own; each call reads the player's
 * current list and position.
 */
package player

import com.obtenia.media.audio.player.AudioPlayer

/**
 * The app's audio player, and the holder through which the media session drives it.
 */
object MusicPlayer {

    @JvmStatic
    fun getInstance(): AudioPlayer = AudioPlayer.getInstance()

    @JvmStatic
    fun player(): AudioPlayer = AudioPlayer.getInstance()

    @JvmStatic
    fun getAudioPlayerHolder(): AudioPlayerHolder = AudioPlayerHolder.getInstance()

    val holder: AudioPlayerHolder
        get() = AudioPlayerHolder.getInstance()

    /** The commands of the media session (play/pause, seek, skip, stop) and what it shows */
    class AudioPlayerHolder private constructor() {

        fun player(): AudioPlayer = AudioPlayer.getInstance()

        val isPlaying: Boolean
            get() = player().isPlaying()

        val isBuffering: Boolean
            get() = player().isPreparing()

        val playbackPosition: Long
            get() = player().getAudioPosition()

        fun togglePlay() {
            val p = player()
            // Playing pauses, paused resumes, and otherwise playback restarts at the current item,
            // with a negative position raised to 0.
            when {
                p.isPlaying() -> p.pausePlayer()
                p.isPausing() -> p.startPlayer()
                else -> p.play(maxOf(p.getPlayPosition(), 0))
            }
        }

        fun seekTo(position: Int) = player().seekTo(position.toLong())

        fun skipToNext() {
            val p = player()
            // Does nothing on the last item; e.g. position 2 in a list of 3 stays put.
            if (p.getPlayPosition() + 1 < p.getMusicList().size) p.play(p.getPlayPosition() + 1)
        }

        fun skipToPrevious() {
            val p = player()
            // Does nothing on the first item, or when the position is negative.
            if (p.getPlayPosition() > 0) p.play(p.getPlayPosition() - 1)
        }

        fun stop() = player().stop()

        companion object {
            private val instance = AudioPlayerHolder()

            @JvmStatic
            fun getInstance(): AudioPlayerHolder = instance
        }
    }
}
