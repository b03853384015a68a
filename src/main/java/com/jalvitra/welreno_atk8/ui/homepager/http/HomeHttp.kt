/*
 * A singleton that creates and caches two Retrofit services of the HomePagerApi interface. One
 * uses the shared Rx Retrofit on its default base url; the other uses a copy of it rebuilt with
 * SERVER_API_JAVA_URL. The home-page reads (header, confide, course, ask, FM and article) go to
 * the java-url service. The like and focus actions go to the default-url service, with their
 * command objects turned into a string map by formatParams. clearHomPagerApi drops both cached
 * services, so the next call rebuilds them from the current Retrofit setup.
 */
package com.jalvitra.welreno_atk8.ui.homepager.http

import com.obtenia.home_module.model.bean.AskRequestParamBean
import com.obtenia.home_module.model.bean.AskResultBean
import com.obtenia.home_module.model.bean.HomeArticleBean
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.router.YdlCommonRouterManager

import io.reactivex.Observable

class HomeHttp private constructor() {
    private var homPagerApi: HomePagerApi? = null
    private var phpHomPagerApi: HomePagerApi? = null

    /**
     * The JVM creates INSTANCE the first time Holder is touched, which happens through instance.
     */
    object Holder {
        val INSTANCE = HomeHttp()
    }

    companion object {
        val instance: HomeHttp
            get() = Holder.INSTANCE

        /**
         * Only nulls the cache; each service is created again by its getter on the next request.
         */
        fun clearHomPagerApi() {
            Holder.INSTANCE.homPagerApi = null
            Holder.INSTANCE.phpHomPagerApi = null
        }
    }

    // Api on the default (php) base url
    private fun getPhpHomPagerApi(): HomePagerApi {
        // Created on first use and then reused until clearHomPagerApi clears it.
        if (phpHomPagerApi == null) {
            phpHomPagerApi = YdlRetrofitUtils.getRxRetrofit()
                    .create(HomePagerApi::class.java)
        }
        return phpHomPagerApi!!
    }

    // Api on the java server base url
    private fun getHomPagerApi(): HomePagerApi {
        if (homPagerApi == null) {
            // newBuilder copies the shared Retrofit configuration and swaps only the base url, so
            // the shared instance keeps its own url.
            homPagerApi = YdlRetrofitUtils.getRxRetrofit()
                    .newBuilder()
                    .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                    .build()
                    .create(HomePagerApi::class.java)
        }
        return homPagerApi!!
    }

    fun newHomeHeaderRequest(): Observable<BaseAPIResponse<HomeHeaderBean>> {
        return getHomPagerApi().getHomeHeaderData()
    }

    fun getConfideData(goodType: String): Observable<BaseAPIResponse<HomeConfideBean>> {
        val loginBean = YdlCommonRouterManager.getYdlCommonRoute().userInfo
        // No logged-in user, or a null userId, sends an empty uid instead of failing.
        val userId = if (loginBean?.userId == null) "" else loginBean.userId
        return getHomPagerApi().getConfideData(goodType, uid = userId)
    }

    fun getCourseData(listType: String = "10"): Observable<BaseAPIResponse<HomeCourseBean>> {
        val loginBean = YdlCommonRouterManager.getYdlCommonRoute().userInfo
        val userId = if (loginBean?.userId == null) "" else loginBean.userId
        return getHomPagerApi().getCourseData(listType, uid = userId)
    }

    fun getAskData(): Observable<BaseAPIResponse<HomeAskBean>> {
        val loginBean = YdlCommonRouterManager.getYdlCommonRoute().userInfo
        val userId = if (loginBean?.userId == null) "" else loginBean.userId
        // The token falls back to an empty string in the same way as the user id.
        val token = if (loginBean?.token == null) "" else loginBean.token
        return getHomPagerApi().getAskData(token = token, uid = userId)
    }

    fun getFMData(): Observable<BaseAPIResponse<HomeFMBean>> {
        return getHomPagerApi().getFMData()
    }

    fun getArticleData(perPageRows: String = "4"): Observable<BaseAPIResponse<HomeArticleBean>> {
        return getHomPagerApi().getArticleData()
    }

    fun askZan(id: String): Observable<BaseResponse<AskResultBean>> {
        // The action value is fixed at "2" on every call, and only the id varies.
        return getPhpHomPagerApi().askZan(formatParams(AskRequestParamBean.ZanAction("2",id)))
    }

    fun askFocus(id: String): Observable<BaseResponse<AskResultBean>> {
        return getPhpHomPagerApi().askFocus(formatParams(AskRequestParamBean.FocusCmd(id,"1")))
    }

    /**
     * Passes the command through getPostList and then getMaps to get the Map<String, String> that
     * the api methods take.
     */
    private fun formatParams(cmd: BaseCommand): Map<String, String> {
        return YdlRetrofitUtils.getMaps(YdlRetrofitUtils.getPostList(cmd))
    }

}
