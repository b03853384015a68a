/*
 * Fetches the pop-up ad data through one shared instance, created lazily by the first getInstance
 * call. The Retrofit interface is built by ApiFactory on the first request and reused afterwards.
 */
package api

import advertise.AdvertiseResponse
import com.obtenia.ydlcommon.data.http.BaseResponse
import com.obtenia.ydlnet.ApiFactory
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * 广告弹窗队列的请求
 */
class ApiRequest private constructor() {

    companion object {
        private val request by lazy { ApiRequest() }

        @JvmStatic
        fun getInstance() = request
    }

    interface AdvertiseApi {
        /**
         * 广告位配置和当前的广告
         */
        @GET("api/advertise/pop")
        fun getAdvertisePopData(): Observable<BaseResponse<AdvertiseResponse>>
    }

    /**
     * Created on first use, so building the instance alone makes no call to ApiFactory.
     */
    private val api: AdvertiseApi by lazy { ApiFactory.create(AdvertiseApi::class.java) }

    fun getAdvertisePopData(): Observable<BaseResponse<AdvertiseResponse>> = api.getAdvertisePopData()
}
