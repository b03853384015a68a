/*
 * Typed form of the FM endpoints. Each method takes a param object instead of a raw field map and
 * returns the same Observable and wrapper type as the matching FMApi call. FMDetailActivity
 * reaches fmDetail through FmDataManager.getHttp().
 */
package com.welreno.fm.http

import com.welreno.fm.param.DetailParam
import com.welreno.fm.param.FMParam
import com.welreno.fm.param.FavParam
import com.welreno.fm.response.FMDetail
import com.welreno.fm.response.FMList
import com.welreno.fm.response.FavFM
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

/**
 * FM 的接口：收藏的 FM、全部 FM、一期的详情、收藏
 */
interface FMHttp {
    fun getFavFMs(fmParam: FMParam): Observable<BaseAPIResponse<FMList>>

    fun getAllFMs(fmParam: FMParam): Observable<BaseAPIResponse<FMList>>

    fun fmDetail(param: DetailParam): Observable<BaseResponse<FMDetail>>

    fun favFM(param: FavParam): Observable<BaseResponse<FavFM>>
}
