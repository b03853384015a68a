/*
 * Wraps the course home page request and the toast shown when a request fails. getCoursesHomePage
 * builds the endpoint through ApiFactory and returns its Observable, so the caller chooses the
 * threads and subscribes.
 */
package com.welreno.course.coursePlay.common.net

import android.content.Context
import android.widget.Toast
import com.obtenia.ydlnet.ApiFactory
import com.welreno.course.courseNew.home.ResultBean
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 课程首页的接口
 */
object RetrofitUtils {

    /**
     * Private, so callers reach the endpoint only through getCoursesHomePage.
     */
    private interface CourseHomeApi {
        @GET("course/v1/courses/home/page")
        fun getCoursesHomePage(): Observable<BaseResponse<MutableList<ResultBean>>>
    }

    /**
     * JvmStatic lets Java call RetrofitUtils.getCoursesHomePage() without going through INSTANCE.
     */
    @JvmStatic
    fun getCoursesHomePage(): Observable<BaseResponse<MutableList<ResultBean>>> =
        ApiFactory.create(CourseHomeApi::class.java).getCoursesHomePage()

    /** 把请求的错误告诉用户：连不上时说网络不好，其余说出错的原因 */
    @JvmStatic
    fun handleError(context: Context?, throwable: Throwable?) {
        // With no context, nothing is shown.
        context ?: return
        // A timeout, a refused connection or a host name that cannot be resolved gets the fixed
        // network text; any other error shows its message, and a null throwable or message falls
        // back to "加载失败".
        val text = when (throwable) {
            is TimeoutException, is ConnectException, is UnknownHostException -> "网络不给力，请稍后重试"
            else -> throwable?.message ?: "加载失败"
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
