/*
 * Builds and sends the confide home network requests through one shared instance backed by a
 * lazily created ConfideHomeApi. Listing and search requests assemble their query strings by hand
 * from an EventApi through buildQueryString, whose output ends in "&" so each caller can append
 * its own last parameter. Connect, call and order submission first turn a ConnectParamJava into a
 * string map with RxUtils.mapObservable, then flatMap into the matching endpoint; connect strips
 * the access token first. The order count request sends the current user's uid as a JSON body.
 */
package com.obtenia.confide.home.http

import com.obtenia.confide.home.bean.ConfideConnectResponse
import com.obtenia.confide.home.bean.ConfideHomeDataBean
import com.obtenia.confide.home.bean.ConfideOrderBean
import com.obtenia.confide.home.bean.ConnectParamJava
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.google.gson.Gson
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.WeakHashMap
import okhttp3.MediaType
import okhttp3.RequestBody
import config.UrlConfig
import com.obtenia.ydlnet.ApiFactory

class ConfideHomeHttpImpl private constructor() : ConfideHttp {

    companion object {
        /**
         * The holder object defers creation until first access and relies on JVM class
         * initialization for a single instance.
         */
        val instance: ConfideHomeHttpImpl
            get() = SingletonHolder.instance

        /**
         * 连接时去掉 accessToken
         */
        fun connectWithoutToken(it: HashMap<String, String>): ObservableSource<ApiResponse<ConfideConnectResponse>> {
            // Mutates the caller's map, so the map no longer carries accessToken after this call.
            it.remove("accessToken")
            return ApiFactory.create(ConfideHomeApi::class.java).connectJava(it)
        }

        /**
         * Goes straight to ApiFactory.create instead of the instance's lazy api.
         */
        fun submitOrderAndPay2(it: HashMap<String, String>): ObservableSource<ApiResponse<ConfideConnectResponse>> {
            return ApiFactory.create(ConfideHomeApi::class.java).submitOrderAndPay(it)
        }
    }

    private object SingletonHolder{
        val instance = ConfideHomeHttpImpl()
    }


    /**
     * Created on first use and reused by every later instance request.
     */
    private val confideHomeApi: Lazy<ConfideHomeApi> = lazy {
        ApiFactory.create(ConfideHomeApi::class.java)
    }

    /**
     * [param] 是请求参数
     * [excludeTypes] 是需要被排出的类型
     */
    override fun confideOtherRequest(param: EventApi, vararg excludeTypes: Int): Observable<ApiResponse<List<ConfideHomeDataBean>>> {
        val sb = buildQueryString(param)

        sb.append("excludeTypes").append("=")
        excludeTypes.forEach { type ->
            sb.append(type).append(",")
        }

        // Cuts the trailing comma: excludeTypes 3 and 5 build "excludeTypes=3,5," and this keeps
        // "excludeTypes=3,5".
        val paramString = sb.substring(0, sb.length - 1)

        // The query follows the fixed listenVersion=2.0, and cateSource goes as a separate
        // argument.
        return getConfideHomeApi().confideHome(
            url = "${UrlConfig.appConfigHolder.baseUrl()}auth/listen/nhome?listenVersion=2.0&$paramString",
            cateSource = 2
        )
    }

    override fun confideSearchList(param: EventApi, extras: String): Observable<ApiResponse<ConfideHomeDataBean>> {
        val sb = buildQueryString(param)
        // extras comes last with no trailing "&", which closes the string from buildQueryString.
        sb.append("extras").append("=").append(extras)

        // Only this request passes through RxUtils.netCheck; the home request is returned as it
        // comes.
        val url = "${UrlConfig.appConfigHolder.baseUrl()}smart-rank/v1/search-adapter/listeners?$sb"
        return getConfideHomeApi().confideList(
            url = url
        ).compose(RxUtils.netCheck())
    }

    fun getConfideHomeApi(): ConfideHomeApi {
        return confideHomeApi.value
    }

    /**
     * 拼接公共查询参数，末尾带 &
     */
    fun buildQueryString(param: EventApi): StringBuilder {
        val sb = StringBuilder()
        // Joins notInUid values as integers with commas, so [12, 34] gives "12,34", and an empty
        // list leaves the value empty.
        repeat(param.notInUid.size) { index ->
            sb.append(param.notInUid[index].toInt())
            if (index < param.notInUid.size - 1) sb.append(",")
        }
        // Example result: "keywords=a&sortType=1&sexType=0&ageType=0&goodType=0&notInUid=12,34&".
        // Callers depend on the trailing "&".
        return StringBuilder().apply {
            append("keywords")
            append("=")
            append(param.keywords)
            append("&")
            append("sortType")
            append("=")
            append(param.sortType)
            append("&")
            append("sexType")
            append("=")
            append(param.sexType)
            append("&")
            append("ageType")
            append("=")
            append(param.ageType)
            append("&")
            append("goodType")
            append("=")
            append(param.goodType)
            append("&")
            append("notInUid")
            append("=")
            append(sb.toString())
            append("&")
        }
    }

    override fun connect(connectParam: ConnectParamJava): Observable<ApiResponse<ConfideConnectResponse>> {
        return RxUtils.mapObservable(connectParam)
            .flatMap {
                connectWithoutToken(it)
            }
    }

    override fun call(connectParam: ConnectParamJava): Observable<ApiResponse<ConfideConnectResponse>> {
        return RxUtils.mapObservable(connectParam)
            .flatMap {
                // Same path as connect, but the map keeps accessToken.
                getConfideHomeApi().connectJava(it)
            }
    }

    override fun submitOrderAndPay(connectParam: ConnectParamJava): Observable<ApiResponse<ConfideConnectResponse>> {
        return RxUtils.mapObservable(connectParam)
            .flatMap {
                submitOrderAndPay2(it)
            }
    }


    override fun getConfideNum(): Observable<response.ApiResponse<ConfideOrderBean>> {
        val params = WeakHashMap<String, String>().toMutableMap()
        // Falls back to uid "0" when no user info is available.
        params.put("uid", (ServiceLocator.get(IUserService::class.java).userInfo?.uid) ?: "0")

        // The body is the map as JSON, e.g. {"uid":"123"}.
        val reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))

        return getConfideHomeApi().getConfideNum(reqBody)
    }
}
