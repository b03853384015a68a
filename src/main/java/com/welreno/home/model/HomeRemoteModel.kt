/*
 * Serves the home screen's data by forwarding each request to the HomeRepository singleton and
 * unwrapping the response with a ResponseTransformers composer. Each of the seven content loaders
 * attaches an onErrorReturn fallback, so any upstream error becomes a single bean built with the
 * argument true, and the stream completes normally instead of signalling onError. askFocus and
 * askZan use resultData with no fallback, so their errors reach the subscriber. testRequest passes
 * the raw ApiResponse through unchanged. The class is open, so subclasses may override individual
 * requests.
 */
package com.welreno.home.model

import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.ResponseTransformers
import com.welreno.home.contract.HomeContract
import com.welreno.home.http.HomeRepository
import com.welreno.home.model.bean.ActionResult
import com.welreno.home.model.bean.HomeArticleBean
import com.welreno.home.model.bean.HomeAskBean
import com.welreno.home.model.bean.HomeConfideBean
import com.welreno.home.model.bean.HomeConsultBean
import com.welreno.home.model.bean.HomeCourseBean
import com.welreno.home.model.bean.HomeFMBean
import com.welreno.home.model.bean.HomeHeaderBean
import com.welreno.home.model.bean.TestItem
import io.reactivex.Observable
import io.reactivex.functions.Function

open class HomeRemoteModel : HomeContract.HomeModel {

    /**
     * Pipeline shared by the content loaders: fetch from the repository, unwrap with
     * resultJavaData, then replace any error with the fallback bean.
     */
    override fun articleRequest(): Observable<HomeArticleBean> {
        return HomeRepository.getInstance()
                .loadArticleData()
                .compose(ResponseTransformers.resultJavaData())
                .onErrorReturn(ArticleErrorFallback)
    }

    /**
     * Without onErrorReturn, a failed focus action surfaces as onError, and the caller must handle
     * it.
     */
    override fun askFocus(id: String): Observable<ActionResult> {
        return HomeRepository.getInstance().sendFocus(id)
                .compose(ResponseTransformers.resultData())
    }

    override fun askRequest(): Observable<HomeAskBean> {
        return HomeRepository.getInstance()
                .loadAskData()
                .compose(ResponseTransformers.resultJavaData())
                .onErrorReturn(AskErrorFallback)
    }

    override fun askZan(id: String): Observable<ActionResult> {
        return HomeRepository.getInstance().sendZan(id)
                .compose(ResponseTransformers.resultData())
    }

    /**
     * goodType reaches the repository unchanged, and the same fallback is returned whatever its
     * value.
     */
    override fun confideRequest(goodType: String): Observable<HomeConfideBean> {
        return HomeRepository.getInstance()
                .loadConfideData(goodType)
                .compose(ResponseTransformers.resultJavaData())
                .onErrorReturn(ConfideErrorFallback)
    }

    /**
     * category reaches the repository unchanged, and any error still ends in a fallback bean.
     */
    override fun consultRequest(category: String): Observable<HomeConsultBean> {
        return HomeRepository.getInstance()
                .loadConsultData(category)
                .compose(ResponseTransformers.resultJavaData())
                .onErrorReturn(ConsultErrorFallback)
    }

    override fun courseRequest(): Observable<HomeCourseBean> {
        return HomeRepository.getInstance()
                .loadCourseData()
                .compose(ResponseTransformers.resultJavaData())
                .onErrorReturn(CourseErrorFallback)
    }

    override fun fmRequest(): Observable<HomeFMBean> {
        return HomeRepository.getInstance()
                .loadFmData()
                .compose(ResponseTransformers.resultJavaData())
                .onErrorReturn(FmErrorFallback)
    }

    override fun headerRequest(): Observable<HomeHeaderBean> {
        return HomeRepository.getInstance()
                .loadHomeHeader()
                .compose(ResponseTransformers.resultJavaData())
                .onErrorReturn(HeaderErrorFallback)
    }

    /**
     * No transformer and no fallback: the caller gets the ApiResponse wrapper and must check it
     * and handle errors itself.
     */
    override fun testRequest(): Observable<ApiResponse<List<TestItem>>> {
        return HomeRepository.getInstance().loadTestData()
    }

    /**
     * Ignores the throwable, so every error type yields the same bean; each fallback object is a
     * stateless singleton shared by all subscriptions.
     */
    object ArticleErrorFallback : Function<Throwable, HomeArticleBean> {
        override fun apply(e: Throwable): HomeArticleBean {
            return HomeArticleBean(true)
        }
    }

    /**
     * Same pattern for askRequest: the error is dropped and a bean built with true is emitted in
     * its place.
     */
    object AskErrorFallback : Function<Throwable, HomeAskBean> {
        override fun apply(e: Throwable): HomeAskBean {
            return HomeAskBean(true)
        }
    }

    object ConfideErrorFallback : Function<Throwable, HomeConfideBean> {
        override fun apply(e: Throwable): HomeConfideBean {
            return HomeConfideBean(true)
        }
    }


    object ConsultErrorFallback : Function<Throwable, HomeConsultBean> {
        override fun apply(e: Throwable): HomeConsultBean {
            return HomeConsultBean(true)
        }
    }

    object CourseErrorFallback : Function<Throwable, HomeCourseBean> {
        override fun apply(e: Throwable): HomeCourseBean {
            return HomeCourseBean(true)
        }
    }

    object FmErrorFallback : Function<Throwable, HomeFMBean> {
        override fun apply(e: Throwable): HomeFMBean {
            return HomeFMBean(true)
        }
    }

    /**
     * The header stream also never errors from upstream failures, so subscribers must tell a
     * fallback bean apart from real data by its contents.
     */
    object HeaderErrorFallback : Function<Throwable, HomeHeaderBean> {
        override fun apply(e: Throwable): HomeHeaderBean {
            return HomeHeaderBean(true)
        }
    }


}
