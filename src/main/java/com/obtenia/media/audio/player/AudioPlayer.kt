/*
 * Keeps a list of Music items and plays one at a time, building a fresh MediaPlayer for each item.
 * play(index) asks every listener's onPreLoad, releases the old player, builds a new one and
 * prepares it asynchronously; onPrepared seeks to the item's saved progress, applies the speed and
 * starts. While PLAYING, a runnable on the main-thread handler publishes the buffer percent and
 * the position once a second. On completion it replays the item in LOOP mode, moves to the next
 * item, or stays paused at the end of the list.
 */
package com.obtenia.media.audio.player

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Handler
import android.os.Looper
import com.obtenia.media.audio.enums.PlayModeEnum
import com.obtenia.media.audio.model.Music
import player.MusicPlayListener

/**
 * The app's one audio player (courses, FM, confide voices): a list of items played with
 * MediaPlayer, one at a time. Listeners hear loading, start, pause, progress and completion.
 */
class AudioPlayer private constructor() {

    enum class PlayState(private val v: Int) {
        IDLE(0), PLAYING(1), PAUSE(2), PREPARING(3);

        fun value(): Int = v
    }

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<MusicPlayListener>()
    private val musicList = ArrayList<Music>()
    private var mediaPlayer: MediaPlayer? = null
    private var playPosition = -1
    private var playMode = PlayModeEnum.LIST
    private var playSpeed = 1f
    private var bufferPercent = 0

    var playState = PlayState.IDLE
        private set

    /**
     * Reposts itself only while PLAYING, so any other state ends the loop; startPlayer removes it
     * before posting so that two loops never run.
     */
    private val publisher = object : Runnable {
        override fun run() {
            if (playState == PlayState.PLAYING) {
                val position = getAudioPosition()
                // Iterating a copy lets a listener add or remove itself inside the callback
                // without a ConcurrentModificationException.
                listeners.toList().forEach { it.onPublish(bufferPercent, position) }
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun addListener(listener: MusicPlayListener) {
        // Duplicates are ignored, so each listener hears each event once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: MusicPlayListener) {
        listeners.remove(listener)
    }

    fun hasListener(): Boolean = listeners.isNotEmpty()

    fun setMusicList(list: List<Music>) {
        musicList.clear()
        musicList.addAll(list)
    }

    fun getMusicList(): List<Music> = musicList

    fun setPlayMode(mode: PlayModeEnum) {
        playMode = mode
    }

    /** Plays this one item alone; [loop] repeats it */
    @JvmOverloads
    fun play(music: Music, loop: Boolean = false) {
        setMusicList(listOf(music))
        // LIST on a one-item list plays it once, because onCompletion finds no next item.
        playMode = if (loop) PlayModeEnum.LOOP else PlayModeEnum.LIST
        play(0)
    }

    /** Loads and plays the list's item at [index]; an item that may not play is not loaded */
    fun play(index: Int) {
        if (index < 0 || index >= musicList.size) return
        // Any listener returning false vetoes the load; this check and the one below run before
        // release(), so the item now loaded keeps playing.
        if (listeners.toList().any { !it.onPreLoad(index) }) return
        val music = musicList[index]
        if (!music.isCanPlay || music.path.isNullOrEmpty()) return
        release()
        playPosition = index
        listeners.toList().forEach { it.onLoad(music) }
        playState = PlayState.PREPARING
        bufferPercent = 0
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener { onPrepared(it, music) }
        player.setOnBufferingUpdateListener { _, percent ->
            bufferPercent = percent
            listeners.toList().forEach { it.onBufferingUpdate(percent) }
        }
        player.setOnCompletionListener { onCompletion() }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. wasPlaying is read before stop(), which notifies only from PLAYING,
        // so each listener hears onPausePlay once.
        player.setOnErrorListener { _, _, _ ->
            val wasPlaying = isPlaying()
            stop()
            if (!wasPlaying) listeners.toList().forEach { it.onPausePlay() }
            true
        }
        // setDataSource and prepareAsync can throw, for example on a bad path; the player is then
        // released and the listeners are told it paused.
        try {
            player.setDataSource(music.path)
            player.prepareAsync()
        } catch (e: Exception) {
            stop()
            listeners.toList().forEach { it.onPausePlay() }
        }
    }

    private fun onPrepared(player: MediaPlayer, music: Music) {
        // A player that was replaced before it finished preparing is ignored.
        if (player !== mediaPlayer) return
        listeners.toList().forEach { it.onPrepared(player.duration.toLong()) }
        // currentProgress is in ms; 0 starts from the beginning.
        if (music.currentProgress > 0) player.seekTo(music.currentProgress.toInt())
        applySpeed(player)
        startPlayer()
    }

    private fun onCompletion() {
        handler.removeCallbacks(publisher)
        // PAUSE rather than IDLE: the player is kept, so getDuration and seekTo still work on the
        // finished item.
        playState = PlayState.PAUSE
        listeners.toList().forEach { it.onComplete() }
        when {
            // LOOP reloads the item through play(), which asks onPreLoad again and seeks back to
            // the item's unchanged currentProgress.
            playMode == PlayModeEnum.LOOP -> play(playPosition)
            // With 3 items and playPosition 2, 3 < 3 fails and playback stays in PAUSE.
            playPosition + 1 < musicList.size -> play(playPosition + 1)
        }
    }

    fun startPlayer() {
        val player = mediaPlayer ?: return
        // When already playing nothing happens, and the listeners are not told again.
        if (playState == PlayState.PLAYING) return
        player.start()
        applySpeed(player)
        playState = PlayState.PLAYING
        listeners.toList().forEach { it.onStartPlay() }
        handler.removeCallbacks(publisher)
        handler.post(publisher)
    }

    fun pausePlayer() {
        val player = mediaPlayer ?: return
        if (playState != PlayState.PLAYING) return
        player.pause()
        playState = PlayState.PAUSE
        handler.removeCallbacks(publisher)
        listeners.toList().forEach { it.onPausePlay() }
    }

    fun stop() {
        // Only a stop from PLAYING notifies listeners; stopping a paused or preparing item is
        // silent.
        val wasPlaying = playState == PlayState.PLAYING
        release()
        playState = PlayState.IDLE
        if (wasPlaying) listeners.toList().forEach { it.onPausePlay() }
    }

    private fun release() {
        handler.removeCallbacks(publisher)
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun isPlaying(): Boolean = playState == PlayState.PLAYING

    fun isPausing(): Boolean = playState == PlayState.PAUSE

    fun isPreparing(): Boolean = playState == PlayState.PREPARING

    fun getPlayMusic(): Music? = musicList.getOrNull(playPosition)

    fun getPlayPosition(): Int = playPosition

    /** The loaded item's length in ms, 0 before it is prepared */
    fun getDuration(): Long =
        if (playState == PlayState.PLAYING || playState == PlayState.PAUSE) mediaPlayer?.duration?.toLong() ?: 0L else 0L

    /**
     * Returns 0 while IDLE or PREPARING; the MediaPlayer is read only in PLAYING or PAUSE.
     */
    fun getAudioPosition(): Long =
        if (playState == PlayState.PLAYING || playState == PlayState.PAUSE) mediaPlayer?.currentPosition?.toLong() ?: 0L else 0L

    fun seekTo(position: Long) {
        if (playState == PlayState.PLAYING || playState == PlayState.PAUSE) {
            // Negative positions clamp to 0, and the listeners get an onPublish at once, so a
            // paused screen moves too.
            mediaPlayer?.seekTo(position.coerceAtLeast(0L).toInt())
            listeners.toList().forEach { it.onPublish(bufferPercent, getAudioPosition()) }
        }
    }

    /** Seeks within the item at [index] (-1: the one loaded now) */
    fun seekTo(index: Int, position: Long) {
        // For another item, the position is stored as its currentProgress and the item reloads, so
        // onPrepared seeks there; e.g. seekTo(2, 30000) while item 0 plays starts item 2 at 30 s.
        // An index of -1 or the current index seeks in place.
        if (index >= 0 && index != playPosition) {
            musicList.getOrNull(index)?.currentProgress = position
            play(index)
        } else {
            seekTo(position)
        }
    }

    fun getPlaySpeed(): Float = playSpeed

    fun setPlaySpeed(speed: Float) {
        playSpeed = speed
        // While not playing, only the field changes; onPrepared and startPlayer apply it later.
        mediaPlayer?.let { if (playState == PlayState.PLAYING) applySpeed(it) }
    }

    private fun applySpeed(player: MediaPlayer) {
        try {
            player.playbackParams = PlaybackParams().setSpeed(playSpeed)
        } catch (e: Exception) {
            // a source that cannot change speed plays at its own
        }
    }

    companion object {
        private val instance = AudioPlayer()

        @JvmStatic
        fun getInstance(): AudioPlayer = instance
    }
}
