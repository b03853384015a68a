package player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.SystemClock

/**
 * The one player of the meditation screens (the platform MediaPlayer): it keeps playing when the
 * player screen closes, and holds the time-off the listener set.
 */
class MeditationPlayer private constructor() {

    interface PreparedListener {
        fun onPrepared(mp: MediaPlayer)
    }

    companion object {
        private var player: MeditationPlayer? = null

        @JvmStatic
        fun instance(context: Context?): MeditationPlayer? {
            if (context == null) return player
            if (player == null) player = MeditationPlayer()
            return player
        }
    }

    private val mediaPlayer = MediaPlayer().apply {
        setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
    }
    private var url: String? = null
    private var mediaId: Long? = null
    private var preparedListener: PreparedListener? = null
    private var timeOffEnabled = false
    private var timeOffEnd = 0L

    init {
        mediaPlayer.setOnPreparedListener { mp -> preparedListener?.onPrepared(mp) }
    }

    fun mediaPlayer(): MediaPlayer = mediaPlayer

    fun currentUrl(): String? = url

    fun currentMediaId(): Long? = mediaId

    /**
     * Loads another source; playback starts when the prepared listener calls start.
     */
    fun setDataSource(source: String) {
        mediaPlayer.reset()
        url = source
        mediaPlayer.setDataSource(source)
        mediaPlayer.prepareAsync()
    }

    fun setOnPreparedListener(listener: PreparedListener?) {
        preparedListener = listener
    }

    fun start() {
        mediaPlayer.start()
    }

    fun seekTo(millis: Int) {
        mediaPlayer.seekTo(millis)
    }

    fun stop() {
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        mediaPlayer.reset()
        url = null
        mediaId = null
        timeOffEnabled = false
    }

    /**
     * The time-off, in ms from now.
     */
    fun setTimeOff(millis: Long) {
        timeOffEnd = SystemClock.elapsedRealtime() + millis
    }

    fun setTimeOffEnabled(enabled: Boolean) {
        timeOffEnabled = enabled
    }

    fun isTimeOffEnabled() = timeOffEnabled

    /**
     * The ms left of the time-off (0 when it has run out).
     */
    fun timeOffRemaining(): Long = (timeOffEnd - SystemClock.elapsedRealtime()).coerceAtLeast(0)
}
