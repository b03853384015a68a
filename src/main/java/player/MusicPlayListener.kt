package player

import com.obtenia.media.audio.model.Music

/**
 * What a view hears from the audio player.
 */
interface MusicPlayListener {

    /** May the item at playPosition be loaded; false skips loading it */
    fun onPreLoad(playPosition: Int): Boolean

    fun onLoad(music: Music)

    fun onPrepared(duration: Long)

    fun onStartPlay()

    fun onPausePlay()

    /** Each second while playing: the buffered percent and the position in ms */
    fun onPublish(percent: Int, position: Long)

    fun onBufferingUpdate(percent: Int)

    fun onComplete()
}
