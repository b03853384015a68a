/*
 * Model that forwards both home requests to ConfideHomeDataManager.http. It composes each
 * resulting Observable with RxUtils.resultJavaData() so that callers receive ConfideHomeDataBean
 * values.
 */
package com.welreno.phonecall.home.model

import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.http.ConfideHomeDataManager
import com.welreno.phonecall.home.http.ConfideRecommendParam
import com.welreno.ydlcommon.http.RxUtils
import io.reactivex.Observable

class ConfideHomeModelImpl : IConfideHomeContract.Model {

    override fun confideHomeRequest(): Observable<List<ConfideHomeDataBean>> {
        return ConfideHomeDataManager.http.confideHomeRequest().compose(RxUtils.resultJavaData())
    }

    /**
     * The param is passed through unchanged.
     */
    override fun recommendList(param: ConfideRecommendParam): Observable<ConfideHomeDataBean> {
        return ConfideHomeDataManager.http.recommendList(param).compose(RxUtils.resultJavaData())
    }
}
