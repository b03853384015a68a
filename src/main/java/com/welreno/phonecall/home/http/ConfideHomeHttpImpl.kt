/*
 * Sends the two confide-list requests: the home list and the filtered recommend list. Both methods
 * start from RxUtils.mapObservable on a parameter object. They then flatMap to a call on
 * confideHomeApi with a full URL built from SERVER_API_JAVA_URL, a path and a query string ending
 * in the common params. One instance is shared through Holder, and the Retrofit service is created
 * on first use.
 */
package com.welreno.phonecall.home.http

import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable

/**
 * @Title 倾诉列表的请求
 */
class ConfideHomeHttpImpl private constructor() : IConfideHomeHttp {

    companion object {
        val instance: ConfideHomeHttpImpl
            get() = Holder.INSTANCE
    }

    /**
     * Kotlin initializes this object on first access to INSTANCE, so the shared instance is
     * created once, lazily.
     */
    object Holder{
        val INSTANCE = ConfideHomeHttpImpl()
    }

    /**
     * Copies the shared Rx Retrofit with only the base URL replaced; it is built on the first
     * request, then reused.
     */
    private val confideHomeApi: ConfideHomeApi by lazy {
        YdlRetrofitUtils.getRxRetrofit()
            .newBuilder()
            .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
            .build()
            .create(ConfideHomeApi::class.java)
    }

    override fun confideHomeRequest(): Observable<BaseAPIResponse<List<ConfideHomeDataBean>>> {
        // The flatMap lambda ignores the emitted value, and the URL carries only the common
        // params.
        return RxUtils.mapObservable(ConfideHomeParam(0)).flatMap {
            confideHomeApi.confideHome(
                YdlRetrofitUtils.SERVER_API_JAVA_URL +
                    "auth/listen/home?${YdlRetrofitUtils.getCommonParam()}")
        }
    }

    override fun recommendList(param: ConfideRecommendParam): Observable<BaseAPIResponse<ConfideHomeDataBean>> {
        // 排除的用户 id 以逗号拼接
        val uidBuffer = StringBuffer()
        if(param.notInUid!=null){
            // Joins ids without a trailing comma, e.g. [3, 7] gives 3,7; an empty list gives an
            // empty notInUid value.
            for (index in 0 until param.notInUid.size){
                uidBuffer.append(param.notInUid[index])
                if(index < param.notInUid.size -1){
                    uidBuffer.append(",")
                }
            }
        }
        // Example: page=2&sortType=&sexType=&ageType=&goodType=&notInUid=3,7&<common params>. The
        // trailing "&" joins the common params.
        val params = StringBuffer()
            .append("page")
            .append("=")
            .append(param.page)
            .append("&")
            .append("sortType")
            .append("=")
            .append(param.sortType)
            .append("&")
            .append("sexType")
            .append("=")
            .append(param.sexType)
            .append("&")
            .append("ageType")
            .append("=")
            .append(param.ageType)
            .append("&")
            .append("goodType")
            .append("=")
            .append(param.goodType)
            .append("&")
            .append("notInUid")
            .append("=")
            .append(uidBuffer.toString())
            .append("&").toString() + YdlRetrofitUtils.getCommonParam()
        // The query string is fixed when this method is called, not when the Observable is
        // subscribed.
        return RxUtils.mapObservable(param).flatMap {
            confideHomeApi.recommedChange(
                YdlRetrofitUtils.SERVER_API_JAVA_URL +
                    "auth/listen/search?${params}")
        }
    }
}
