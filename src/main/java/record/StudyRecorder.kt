/*
 * Writes to a private SharedPreferences file reached through utilcode's application instance, so
 * callers pass no Context.
 */
package record

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 上报失败的学习进度先记在本地：每个用户每一小节记一条（播放到的秒数/总时长），后记的覆盖先记的
 */
object StudyRecorder {

    private const val PREFS = "course_study_record"

    @JvmStatic
    fun saveProgress(uid: String?, chapterId: Int, progress: Long, duration: Long) {
        // For example, uid "u1", chapter 7, progress 30 and duration 600 store "30/600" under key
        // "u1_7".
        Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("${uid ?: ""}_$chapterId", "$progress/$duration")
            .apply()
    }
}
