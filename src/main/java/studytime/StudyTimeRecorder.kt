/*
 * Times one viewing span at a time with elapsedRealtime. start records the ids and the start
 * instant. pause reports the whole seconds to the watch-records endpoint on an IO thread and
 * resets the timer. Calling start while a span is open reports that span under the previous ids
 * first.
 */
package studytime

import android.annotation.SuppressLint
import android.os.SystemClock
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlnet.ApiFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 记录看课的时长：播放时开始计时，暂停、播完或出错时把这一段（秒）上报到所看的小节上
 */
object StudyTimeRecorder {

    private interface Store {
        @POST("course/v1/course-watch-records/report")
        fun timeReport(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Any>>
    }

    private var courseId = 0
    private var chapterId = 0
    /**
     * Zero means no span is open.
     */
    private var startedAt = 0L

    @JvmStatic
    fun start(courseId: Int, chapterId: Int) {
        if (startedAt != 0L) pause()
        this.courseId = courseId
        this.chapterId = chapterId
        startedAt = SystemClock.elapsedRealtime()
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun pause() {
        if (startedAt == 0L) return
        // Integer division drops part seconds: 2999 ms counts as 2, and anything under 1000 ms is
        // not sent.
        val seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000
        // Reset before the request, so a second pause cannot report the same span again.
        startedAt = 0L
        if (seconds <= 0) return
        // The empty error handler ignores failures, and the span is not retried.
        ApiFactory.create(Store::class.java)
            .timeReport(mapOf("courseId" to courseId, "chapterId" to chapterId, "watchTime" to seconds))
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    @JvmStatic
    fun release() {
        pause()
    }
}
