/*
 * Finds the entry in the music player's list whose path equals url and plays it. An unmatched or
 * empty url returns without touching the player.
 */
package player

import android.content.Context

/**
 * 课程音频的播放入口
 */
object PlayerHelper {

    /**
     * 从 startMs 起播放 url：它是当前音频列表中的一项时播放那一项；
     * 不在列表里的（视频、图文）由打开的播放页自己播放，这里不动
     */
    @JvmStatic
    fun play(context: Context?, url: String?, startMs: Long) {
        if (url.isNullOrEmpty()) return
        val player = MusicPlayer.player()
        val index = player.getMusicList().indexOfFirst { it.path == url }
        if (index < 0) return
        player.play(index)
        // Seeks only for a positive start, so 0 plays the entry from its beginning.
        if (startMs > 0) player.seekTo(index, startMs)
    }
}
