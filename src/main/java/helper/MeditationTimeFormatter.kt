package helper

import api.MuseRepository
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Time texts of the meditation player, and the report of how far a media was listened to.
 */
object MeditationTimeFormatter {

    /**
     * Seconds as mm:ss (hh:mm:ss from an hour on).
     */
    @JvmStatic
    fun formatTime(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, s % 60) else String.format("%02d:%02d", m, s % 60)
    }

    /**
     * Milliseconds left of the time-off, as mm:ss (hh:mm:ss from an hour on).
     */
    @JvmStatic
    fun formatCountdown(millis: Long): String = formatTime((millis / 1000).toInt())

    /**
     * Reports the position (in seconds) reached in a media of a column. isEnd is 1 when the
     * listener leaves the screen, finished 1 when the media played to its end.
     */
    @JvmStatic
    fun reportListenProgress(meditationId: Int?, mediaId: Long?, isEnd: Int, seconds: Int, finished: Int) {
        if (meditationId == null || mediaId == null) return
        MuseRepository.getInstance().playRecord(JSONObject()
                .put("meditationId", meditationId)
                .put("mediaId", mediaId)
                .put("isEnd", isEnd)
                .put("broadcastTime", seconds)
                .put("finished", finished))
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
    }
}
