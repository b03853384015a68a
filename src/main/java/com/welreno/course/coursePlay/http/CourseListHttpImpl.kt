/*
 * Fetches the course list as an Rx stream through one shared instance, whose Retrofit service is
 * built lazily on the first request.
 */
package com.welreno.course.coursePlay.http

import com.welreno.course.net.NetApiStore
import com.welreno.course.coursePlay.moudle.CourseListDataBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable

class CourseListHttpImpl : ICourseListHttp {
    private val netApiStore: NetApiStore
        get() = netApiStoreDelegate.value

    override fun getCourseList(params: String): Observable<BaseAPIResponse<CourseListDataBean>> {
        return RxUtils.mapObservable(CourseListParams("")).flatMap {
            // The caller's string is appended unchanged after "?", so it must already be a query
            // string such as "page=1&size=10".
            netApiStore.getCourseList(YdlRetrofitUtils.SERVER_API_JAVA_URL + "auth/course/getList?" + params)
        }
    }

    companion object {
        val instance: CourseListHttpImpl
            get() = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE: CourseListHttpImpl = CourseListHttpImpl()
    }

    /**
     * Copies the shared Rx Retrofit client and points it at the Java API base URL.
     */
    private val netApiStoreDelegate = lazy {
        YdlRetrofitUtils.getRxRetrofit()
                .newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(NetApiStore::class.java)
    }
}
