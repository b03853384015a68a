/*
 * Plays a confidant's voice intro from the comprehensive search results through the shared
 * MusicPlayer and shows the floating player. It then sets the play flags so that only the tapped
 * row shows as playing.
 */
package helper

import android.content.Context
import com.obtenia.media.view.FloatPlayerManager
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter
import player.MusicPlayer
import com.obtenia.media.audio.model.Music

/**
 * 播放搜索结果里倾诉师的语音介绍：显示悬浮播放器，并只把该行标为播放中
 */
object ConfideVoicePlayer {
    @JvmStatic
    fun play(context: Context, position: Int, voice: String?, name: String?, icon: String?, adapter: ComprehensiveSearchResultAdapter) {
        if (voice.isNullOrEmpty()) return
        MusicPlayer.getInstance().play(Music().apply {
            path = voice
            title = name
            coverPath = icon
        })
        FloatPlayerManager.show(context)
        // Rows without a confide bean are skipped; an empty voice returns earlier and leaves every
        // flag unchanged.
        adapter.data.forEachIndexed { i, item -> item.confideBean?.confideIsPlay = i == position }
        adapter.notifyDataSetChanged()
    }
}
