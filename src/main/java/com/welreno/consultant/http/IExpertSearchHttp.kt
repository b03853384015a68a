/*
 * Declares the expert-search requests, a doctor search driven by a query string and the banner
 * list, each returned as an RxJava Observable of a BaseAPIResponse.
 */
package com.welreno.consultant.http

import com.welreno.consultant.model.bean.ExpertBannerBean
import com.welreno.consultant.model.bean.ExpertSearchBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import io.reactivex.Observable

interface IExpertSearchHttp {

    fun searchDoctor(params:String): Observable<BaseAPIResponse<ExpertSearchBean>>

    fun getBannerList(): Observable<BaseAPIResponse<List<ExpertBannerBean>>>
}
