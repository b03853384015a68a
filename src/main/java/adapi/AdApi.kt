package adapi

import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlnet.ApiFactory
import com.welreno.dynamic.common.net.NetApiStore
import io.reactivex.Observable
import xi.AdBannerBean

/**
 * The banners that the ad service has for a page: site names the booth, page the part of the app.
 */
object AdApi {

    fun getAvailables(site: String, page: String): Observable<ApiResponse<AdBannerBean>> =
            ApiFactory.create(NetApiStore::class.java).getAvailables(site, page)
}
