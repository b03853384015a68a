/*
 * Supplies the data layer for the home screen, with one method per home section or per action.
 * Each method takes the matching request from the HomeHttp singleton and passes it through an
 * RxUtils transformer, which yields the typed bean. The section loads use resultJavaData, while
 * the follow and like actions use resultData. None of these methods subscribes to its Observable,
 * so the caller handles subscription and any error handling.
 */
package com.obtenia.home_module.model

import com.jalvitra.welreno_atk8.ui.homepager.http.HomeHttp
import com.obtenia.home_module.constract.IHomeContract
import com.obtenia.home_module.model.bean.AskResultBean
import com.obtenia.home_module.model.bean.HomeArticleBean
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.welreno.ydlcommon.http.RxUtils

import io.reactivex.Observable

class HomeModelImpl : IHomeContract.Model {
    override fun headerRequest(): Observable<HomeHeaderBean> {
        return HomeHttp.getInstance().newHomeHeaderRequest().compose(RxUtils.resultJavaData<HomeHeaderBean>())
    }

    override fun articleRequest(): Observable<HomeArticleBean> {
        val observable = HomeHttp.getInstance().getArticleData().compose(RxUtils.resultJavaData<HomeArticleBean>())
        return observable
    }

    override fun askRequest(): Observable<HomeAskBean> {
        val observable =  HomeHttp.getInstance().getAskData().compose(RxUtils.resultJavaData<HomeAskBean>())
        return observable
    }

    /**
     * goodType goes to the confide request unchanged, which lets one method serve different
     * confide tabs.
     */
    override fun confideRequest(goodType: String): Observable<HomeConfideBean> {
        val observable =  HomeHttp.getInstance().getConfideData(goodType).compose(RxUtils.resultJavaData<HomeConfideBean>())
        return observable
    }

    override fun courseRequest(): Observable<HomeCourseBean> {
        return HomeHttp.getInstance().getCourseData().compose(RxUtils.resultJavaData<HomeCourseBean>())
    }

    override fun fmRequest(): Observable<HomeFMBean> {
        val observable = HomeHttp.getInstance().getFMData().compose(RxUtils.resultJavaData<HomeFMBean>())
        return observable
    }

    /**
     * Takes the question id and returns an AskResultBean, using resultData where the section loads
     * use resultJavaData.
     */
    override fun askFocus(id: String): Observable<AskResultBean> {
        val observable = HomeHttp.getInstance().askFocus(id).compose(RxUtils.resultData<AskResultBean>())
        return observable
    }

    override fun askZan(id: String): Observable<AskResultBean> {
        val observable = HomeHttp.getInstance().askZan(id).compose(RxUtils.resultData<AskResultBean>())
        return observable
    }
}
