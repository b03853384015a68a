/*
 * Saves the last played position under the audio URL as the key, in a private SharedPreferences
 * file.
 */
package progress

import android.content.Context

/**
 * 每个音频地址播放到的位置（秒），播放器据此接着播
 */
object PlayProgressStore {

    private const val PREFS = "course_play_progress"

    @JvmStatic
    fun saveProgress(context: Context, url: String?, progress: Int) {
        if (url.isNullOrEmpty()) return
        // apply writes in the background, and a later save for the same URL replaces this one.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(url, progress).apply()
    }
}
