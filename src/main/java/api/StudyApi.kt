/*
 * Exposes the study page's and course player's requests through a private Retrofit interface. The
 * wrapper methods hide that interface and, for reportProgress, build the body map from typed
 * arguments.
 */
package api

import bean.StudyHomeData
import bean.UnFinishCourseInfo
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlnet.ApiFactory
import com.welreno.course.bean.CourseCatalogBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 学习页与课程播放页的接口
 */
object StudyApi {

    /**
     * Private, so callers reach the endpoints only through the wrapper functions below.
     */
    private interface Store {
        @GET("course/v1/study/home")
        fun getStudyHomeData(): Observable<ApiResponse<StudyHomeData>>

        @GET("course/v1/study/unfinish")
        fun getUnFinishCourseInfo(): Observable<ApiResponse<UnFinishCourseInfo>>

        /**
         * JvmSuppressWildcards keeps Kotlin from compiling the value type as a wildcard, which
         * Retrofit refuses in a parameter type.
         */
        @POST("course/chapter/progress/report")
        fun reportProgress(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Any>>

        /**
         * Retrofit puts the URL-encoded courseId in place of {courseId}.
         */
        @GET("course/chapter/list/{courseId}")
        fun getCourseCatalogList(@Path("courseId") courseId: String): Observable<ApiResponse<MutableList<CourseCatalogBean>>>
    }

    /**
     * Asks ApiFactory for a new proxy on every access, since the property has no backing field.
     */
    private val store: Store get() = ApiFactory.create(Store::class.java)

    fun getStudyHomeData(): Observable<ApiResponse<StudyHomeData>> = store.getStudyHomeData()

    fun getUnFinishCourseInfo(): Observable<ApiResponse<UnFinishCourseInfo>> = store.getUnFinishCourseInfo()

    /** 上报章节的学习进度：playTimes 是已播放到的秒数，endTime 是章节总长 */
    fun reportProgress(chapterId: Int, playTimes: Long, endTime: Long): Observable<ApiResponse<Any>> =
        store.reportProgress(mapOf("chapterId" to chapterId, "playTimes" to playTimes, "endTime" to endTime))

    /** 课程的章节目录 */
    fun getCourseCatalogList(courseId: String): Observable<ApiResponse<MutableList<CourseCatalogBean>>> =
        store.getCourseCatalogList(courseId)
}
