/*
 * Sends the FM network requests behind FMHttp through one instance that is created on first use.
 * The two list calls turn a command into form fields and build a new Retrofit client for the Java
 * API base URL on every call. The detail and favourite calls go through RxUtils.mapObservable and
 * then use a cached FMApi made from RetrofitProvider. clearFMApi drops that cache, so the next
 * fmDetail or favFM call builds an FMApi from whatever RetrofitProvider returns at that time.
 */
package com.welreno.fm.http

import com.welreno.fm.param.DetailParam
import com.welreno.fm.param.FMParam
import com.welreno.fm.param.FavParam
import com.welreno.fm.response.FMDetail
import com.welreno.fm.response.FMList
import com.welreno.fm.response.FavFM
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.FormatText
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable

class FMHttpImpl private constructor() : FMHttp {
    private var mFMApi: FMApi? = null

    /**
     * Built on first read and reused until clearFMApi sets the field back to null.
     */
    private val fMApi: FMApi
        get() {
            if (mFMApi == null) {
                mFMApi = RetrofitProvider.getRetrofit().create(FMApi::class.java)
            }
            return mFMApi!!
        }

    fun getPostList(crq: BaseCommand): List<FormatText> {
        return YdlRetrofitUtils.getPostList(crq)
    }

    fun getMaps(list: List<FormatText>): Map<String, String> {
        return YdlRetrofitUtils.getMaps(list)
    }

    override fun getFavFMs(fmParam: FMParam): Observable<BaseAPIResponse<FMList>> {
        val list = getPostList(fmParam)
        // Uses its own new client, not the cached fMApi, so clearFMApi has no effect on this
        // request.
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(FMApi::class.java).getFavFMs(getMaps(list))
    }

    override fun getAllFMs(fmParam: FMParam): Observable<BaseAPIResponse<FMList>> {
        val list = getPostList(fmParam)
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(FMApi::class.java).getAllFMs(getMaps(list))
    }

    override fun fmDetail(param: DetailParam): Observable<BaseResponse<FMDetail>> {
        // The request is made inside flatMap, so it runs only for each map the Observable emits.
        return RxUtils.mapObservable(param).flatMap { map ->
            fMApi.fmDetail(map)
        }
    }

    override fun favFM(param: FavParam): Observable<BaseResponse<FavFM>> {
        return RxUtils.mapObservable(param).flatMap { map ->
            fMApi.favFM(map)
        }
    }

    companion object {
        val instance: FMHttpImpl
            get() = Holder.INSTANCE

        fun clearFMApi() {
            Holder.INSTANCE.mFMApi = null
        }
    }

    /**
     * Nesting the instance here means FMHttpImpl is created only when instance is first read.
     */
    private object Holder {
        val INSTANCE: FMHttpImpl = FMHttpImpl()
    }
}
