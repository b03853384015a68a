/*
 * Serves the meditation requests through one lazily created shared instance. Its Retrofit
 * interface is a copy of the shared Rx Retrofit rebased onto the Java domain. The detail requests
 * pass their ids as the interface takes them. collect and playRecord send JSON bodies built with
 * org.json and wrapped by the private json helper.
 */
package api

import bean.MeditationDetail
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.welreno.muse.http.MusePagerApi
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import gq.CollectResult
import gq.PlayRecordResult
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The meditation requests of the muse screens.
 */
class MuseRepository private constructor() {

    companion object {
        private val repository by lazy { MuseRepository() }

        @JvmStatic
        fun getInstance() = repository
    }

    /**
     * The api's requests name the JAVA_BASE_URL domain.
     */
    private val api: MusePagerApi by lazy {
        // newBuilder keeps the shared client and converters and only swaps the base URL, so
        // relative paths resolve against BASE_JAVA_URL.
        YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.BASE_JAVA_URL).build().create(MusePagerApi::class.java)
    }

    fun getMeditationDetail(type: Int, mediaId: Long, meditationId: Long): Observable<ApiResponse<MeditationDetail>> =
            api.getMeditationPlayDetail(type, mediaId, meditationId)

    fun getPureMusicDetail(type: Int, meditationId: Long): Observable<ApiResponse<MeditationDetail>> =
            api.getPureMusicPlayDetail(type, meditationId)

    /**
     * status 1 collects the media, 0 takes the collection back.
     */
    fun collect(meditationId: Long, mediaId: Long, status: Int, businessType: Int): Observable<ApiResponse<CollectResult>> =
            api.collectMeditation(json(JSONObject()
                    .put("meditationId", meditationId)
                    .put("mediaId", mediaId)
                    .put("status", status)
                    .put("businessType", businessType)))

    /**
     * The record is sent as given, so its keys are whatever the caller put in.
     */
    fun playRecord(record: JSONObject): Observable<ApiResponse<PlayRecordResult>> = api.meditationPlayRecord(json(record))

    /**
     * JSONObject.toString gives compact JSON, sent with the UTF-8 JSON media type.
     */
    private fun json(body: JSONObject) = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())
}
