/*
 * Builds the expert-search network calls as RxJava Observables over a Retrofit SearchApi that is
 * created on first use and cached in the instance. searchDoctor and getBannerList both get the
 * service through getSearchApi. getSearchApi derives a builder from YdlRetrofitUtils.getRxRetrofit
 * with the Java server base URL. clearSearchApi drops the singleton's cached service, so its next
 * request builds a new one. Each method first asks PatchProxy whether changeQuickRedirect takes
 * over the call and, if it does, returns the dispatched result instead.
 */
package com.welreno.consultant.http

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.consultant.model.SearchApi
import com.welreno.consultant.model.bean.ExpertBannerBean
import com.welreno.consultant.model.bean.ExpertSearchBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable

class ExpertSearchHttpImpl : IExpertSearchHttp {


    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun getInstance(): ExpertSearchHttpImpl {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2414, arrayOf(), ExpertSearchHttpImpl::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2414, arrayOf(), ExpertSearchHttpImpl::class.java) as ExpertSearchHttpImpl
            } else {
                return Holder.INSTANCE
            }
        }

        /**
         * This clears only Holder.INSTANCE's cached service, so the next getSearchApi call on the
         * singleton rebuilds it.
         */
        fun clearSearchApi() {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2415, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2415, arrayOf(), Void.TYPE)
            } else {
                Holder.INSTANCE.searchApi = null
            }
        }
    }

    private var searchApi: SearchApi? = null

    override fun searchDoctor(params: String): Observable<BaseAPIResponse<ExpertSearchBean>> {
        if (PatchProxy.isSupport(arrayOf(params), this, changeQuickRedirect, false, 2418, arrayOf(String::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(params), this, changeQuickRedirect, false, 2418, arrayOf(String::class.java), Observable::class.java) as Observable<BaseAPIResponse<ExpertSearchBean>>
        } else {
            // The doctor request is made inside flatMap, so it starts only after the Observable
            // from RxUtils.mapObservable emits.
            return RxUtils.mapObservable(ExpertSearchParam("")).flatMap {
                if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 2416, arrayOf(HashMap::class.java), Observable::class.java)) {
                    return@flatMap PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 2416, arrayOf(HashMap::class.java), Observable::class.java) as Observable<BaseAPIResponse<ExpertSearchBean>>
                } else {
                    // params is joined after "?" as a raw query string, so it must already be
                    // encoded. For example, "keyword=abc&page=1" gives SERVER_API_JAVA_URL
                    // followed by "doctor/search?keyword=abc&page=1".
                    val url = "${YdlRetrofitUtils.SERVER_API_JAVA_URL}doctor/search?$params"
                    getSearchApi().searchDoctorService(url)
                }
            }
        }
    }

    override fun getBannerList(): Observable<BaseAPIResponse<List<ExpertBannerBean>>> {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2419, arrayOf(), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2419, arrayOf(), Observable::class.java) as Observable<BaseAPIResponse<List<ExpertBannerBean>>>
        } else {
            return getSearchApi().expertBannerList()
        }
    }

    private fun getSearchApi(): SearchApi {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2417, arrayOf(), SearchApi::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2417, arrayOf(), SearchApi::class.java) as SearchApi
        } else {
            // The service is built once and then reused. newBuilder keeps the shared Retrofit's
            // settings and only replaces the base URL with SERVER_API_JAVA_URL.
            if (searchApi == null) {
                searchApi = YdlRetrofitUtils.getRxRetrofit()
                        .newBuilder()
                        .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                        .build()
                        .create(SearchApi::class.java)
            }
            // The field cannot be null here, because the branch above assigns it whenever it was
            // null.
            return searchApi!!
        }
    }

    /**
     * Its INSTANCE is created on first access, and it is the object that both getInstance and
     * clearSearchApi use.
     */
    object Holder {
        val INSTANCE: ExpertSearchHttpImpl = ExpertSearchHttpImpl()
    }
}
