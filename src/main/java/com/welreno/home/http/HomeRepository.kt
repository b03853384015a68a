/*
 * Shared gateway for the home page's network data: the load methods read the current user from
 * IUserService where they need a uid or token, build the parameters and return the Observable from
 * HomeBasePagerApi without subscribing to it. The API client is created lazily by getPagerApi and
 * then reused, and the type fields hold category codes that some requests send. The like and
 * follow actions first wrap their parameter object with ResponseTransformers.mapObservable and
 * then flatMap it into the request.
 */
package com.welreno.home.http

import com.obtenia.ydlcommon.base.BaseApp
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.ResponseTransformers
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlnet.ApiFactory
import com.welreno.home.model.bean.ArticleBean
import com.welreno.home.model.bean.AskBean
import com.welreno.home.model.bean.AskRequestParamBean
import com.welreno.home.model.bean.ConfideBean
import com.welreno.home.model.bean.ConsultBean
import com.welreno.home.model.bean.CourseBean
import com.welreno.home.model.bean.FmBean
import com.welreno.home.model.bean.TestItem
import com.welreno.user.api.service.IUserService

import io.reactivex.Observable
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody

class HomeRepository {

    companion object HomeRepositoryCompanion {
        /**
         * The holder object is initialized on first access, so the instance is created only when
         * getInstance is first called.
         */
        private object HomeRepositoryHolder {
            private val instance = HomeRepository()

            fun getInstance(): HomeRepository{
                return instance
            }
        }
        fun getInstance(): HomeRepository{
            return HomeRepositoryHolder.getInstance()
        }
    }

    private var pagerApi: HomeBasePagerApi? = null

    /**
     * Public so callers can make requests that this class does not wrap; every call after the
     * first returns the same client.
     */
    fun getPagerApi(): HomeBasePagerApi {
        if (pagerApi == null) {
            pagerApi = ApiFactory.create(HomeBasePagerApi::class.java)
        }
        return pagerApi!!
    }

    var consultType = "3"
    var confideType = "3"
    var courseType = "3"
    var articleType = "4"
    var fmType = "4"
    var askType = "6"


    fun loadConfideData(goodType: String): Observable<ApiResponse<ConfideBean>> {
        val userInfo = ServiceLocator.getService(IUserService::class.java).userResponse
        val uid = userInfo?.uid ?: ""
        return getPagerApi().getConfideData(goodType)
    }

    fun loadHomeHeader() = getPagerApi().getHomeHeaderData(2)

    /**
     * listType defaults to "10" and is written with the user's uid into a hand-built JSON body;
     * when userResponse is null the uid is sent as an empty string.
     */
    fun loadCourseData(listType: String = "10"): Observable<ApiResponse<CourseBean>> {

        val userInfo = ServiceLocator.getService(IUserService::class.java).userResponse

        val uid = userInfo?.uid ?: ""
        return getPagerApi().getCourseData(body = RequestBody.create(MediaType.parse("application/json"), "{\"listType\":\"$listType\",\"uid\":\"$uid\"}"))
    }

     // 测试数据
    fun loadTestData(): Observable<ApiResponse<List<TestItem>>> {

        val userInfo = ServiceLocator.getService(IUserService::class.java).userResponse
        val uid = userInfo?.uid ?: ""

        return getPagerApi().getTestData(uid)
    }

    fun loadConsultData(goodType: String): Observable<ApiResponse<ConsultBean>> {

        val userInfo = ServiceLocator.getService(IUserService::class.java).userResponse
        val uid = userInfo?.uid ?: ""
        // 按包名决定咨询类型
        consultType = if (BaseApp.app.packageName == "") "" else ""

        return getPagerApi().getConsultData(goodType, uid = uid)
    }

    /**
     * Posts a JSON object with type, accessToken and uid; when userResponse is null the token and
     * uid are sent as empty strings.
     */
    fun loadAskData(): Observable<ApiResponse<AskBean>> {

        val userInfo = ServiceLocator.getService(IUserService::class.java).userResponse
        val uid = userInfo?.uid ?: ""
        val accessToken = userInfo?.accessToken ?: ""
        return getPagerApi().getAskData(JsonObject().apply { addProperty("type", askType); addProperty("accessToken", accessToken); addProperty("uid", uid) })
    }

    // 赞
    fun sendZan(id: String) = ResponseTransformers.mapObservable(AskRequestParamBean.ZanAction("2", id)).flatMap { params ->
        getPagerApi().askZan(params)
    }

    /**
     * fmType is read at call time, so changing the field changes the next request.
     */
    fun loadFmData(): Observable<ApiResponse<FmBean>> = getPagerApi().getFMData(fmType)

    // 关注
    fun sendFocus(toUid: String) = ResponseTransformers.mapObservable(AskRequestParamBean.FocusCmd(toUid, "1")).flatMap { params ->
        getPagerApi().askFocus(params)
    }

    fun loadArticleData(): Observable<ApiResponse<ArticleBean>> {
        // 按包名决定文章类型
        articleType = if (BaseApp.app.packageName == "") "6" else "4"
        // Sends the value assigned just above, so an articleType set from outside has no effect on
        // this request.
        return getPagerApi().getArticleData(articleType)
    }
}
