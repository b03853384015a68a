/*
 * Requests course special lists. courseSpecialList turns a CourseSpecialListParam into FormatText
 * entries, flattens them into a string map and posts that map through an API proxy. The proxy is
 * built on a copy of the shared Rx Retrofit pointed at the Java API base URL. A single instance
 * lives in Holder and is created on first access.
 */
package com.welreno.course.course_special_list.http

import com.welreno.course.course_special_list.bean.CourseSpecialListBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.FormatText
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable

class CourseSpecialListHttpImpl private constructor() : ICourseSpecialListHttp {

    // Holds the single shared instance
    object Holder {val INSTANCE = CourseSpecialListHttpImpl() }
    /**
     * Null until getCourseSpecialListApi first runs, and again after clearCourseSpecialListApi
     * resets it.
     */
    private var courseSpecialListApi : CourseSpecialListApi ?= null

    companion object {
        fun getInstance(): CourseSpecialListHttpImpl = Holder.INSTANCE
        /**
         * Dropping the cached proxy makes the next getCourseSpecialListApi call create a new one
         * from RetrofitProvider.
         */
        fun clearCourseSpecialListApi() {
            Holder.INSTANCE.courseSpecialListApi = null
        }
    }

    fun getPostList(crq: BaseCommand): List<FormatText> {
        return YdlRetrofitUtils.getPostList(crq)
    }

    fun getMaps(list: List<FormatText>): Map<String, String> {
        return YdlRetrofitUtils.getMaps(list)
    }

    // Creates the api on first use and caches it
    private fun getCourseSpecialListApi(): CourseSpecialListApi {
        if (this.courseSpecialListApi == null) {
            this.courseSpecialListApi = RetrofitProvider.getRetrofit().create(CourseSpecialListApi::class.java)
        }
        return this.courseSpecialListApi!!
    }

    override fun courseSpecialList(param: CourseSpecialListParam): Observable<BaseAPIResponse<CourseSpecialListBean>> {
        val list = getPostList(param)
        // A new Retrofit and proxy are built on each request rather than reusing the cached field.
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(CourseSpecialListApi::class.java).courseSpecialList(getMaps(list))
    }
}
