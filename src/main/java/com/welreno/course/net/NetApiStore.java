/*
 * Retrofit calls for course chapters, progress and watch-time reports, play data, statistics, home
 * config and course lists, each returning an RxJava Observable of a wrapped reply. Most send a
 * Domain-Name header of JAVA_BASE_URL; getChapterById sends YDL_DOMAIN_JAVA_URL, and timeReport
 * and getCourseList send none.
 */
package com.welreno.course.net;

import com.obtenia.ydlcommon.data.http.ApiWrapper;
import com.obtenia.ydlcommon.data.http.ApiResponse;
import com.welreno.course.bean.CourseCatalogBean;
import com.welreno.course.coursePlay.moudle.CourseListDataBean;
import com.welreno.ydlcommon.http.BaseAPIResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import coursemodel.CoursePlayData;
import coursemodel.CourseTabConfig;
import coursemodel.MyCourseInfo;

public interface NetApiStore {
    /**
     * courseId fills the {courseId} segment, so it must be non-null, since Retrofit throws for a
     * null path value.
     */
    @GET("course/chapter/list/{courseId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiWrapper<List<CourseCatalogBean>>> getCourseCatalogList(@Path("courseId") String courseId);

    @Headers("Domain-Name:YDL_DOMAIN_JAVA_URL")
    @GET("course/chapter/detail/{chapterId}")
    Observable<ApiResponse<Object>> getChapterById(@Path("chapterId") String chapterId);

    /**
     * The caller builds the RequestBody and so chooses its content type; the reply data is an
     * untyped Object.
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("course/chapter/progress/report")
    Observable<ApiResponse<Object>> courseReport(@Body RequestBody params);

    /**
     * Unlike courseReport, this passes a plain map that the Retrofit converter serializes as the
     * body, and the reply is parsed as a Boolean.
     */
    @POST("course/v1/course-watch-records/report")
    Observable<ApiWrapper<Boolean>> timeReport(@Body Map<String, Object> params);

    @GET("auth/course/get/all/audio-video")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<CoursePlayData>> getCoursePlayData(@Query("courseId") String courseId);

    /**
     * A POST that carries no body and no parameters.
     */
    @POST("course/v1/courses/statistic")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiWrapper<MyCourseInfo>> getMyCourseInfo();

    /**
     * 获取课程首页配置
     * @return ApiWrapper<CourseTabConfig>
     */
    @GET("course/v1/courses/home/config")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiWrapper<CourseTabConfig>> getCourseTab();

    /** The course list; url is the whole address with its query. */
    @GET
    Observable<BaseAPIResponse<CourseListDataBean>> getCourseList(@Url String url);
}
