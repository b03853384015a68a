/*
 * Holds the three home-screen contracts for an MVP split: HomeView receives results, HomePresenter
 * exposes the operations the screen triggers, and HomeModel supplies the data. HomeModel exposes
 * each section (header, ask, confide, consult, article, course, FM, test) as its own RxJava
 * Observable. An int regroup travels with the consult, confide and ask setters on the view and
 * with requestCategory, updateCategory and requestConsult on the presenter.
 */
package com.welreno.home.contract

import android.content.Context
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.mvp.base.BaseView
import com.welreno.home.model.bean.ActionResult
import com.welreno.home.model.bean.ArticleBean
import com.welreno.home.model.bean.AskBean
import com.welreno.home.model.bean.ConfideBean
import com.welreno.home.model.bean.ConsultBean
import com.welreno.home.model.bean.ConsultRequest
import com.welreno.home.model.bean.CourseBean
import com.welreno.home.model.bean.FmBean
import com.welreno.home.model.bean.HomeHeaderBean
import com.welreno.home.model.bean.HomeItem
import com.welreno.home.model.bean.TestItem
import io.reactivex.Observable

class HomeContract {

    /**
     * Extends BaseView, so implementers also satisfy that base view contract.
     */
    interface HomeView : BaseView {

        fun showTip(tip: String)

        fun showHomeHeader(header: HomeHeaderBean)

        /**
         * The consult, confide and ask setters each pair their bean with the regroup value.
         */
        fun setConsultData(consult: ConsultBean, regroup: Int)

        fun setConfideData(confide: ConfideBean, regroup: Int)

        fun setAskData(ask:AskBean, regroup: Int)

        fun showStatusText(text: String, status: Int)

        fun onItemOperate(regroup: Int, status: Int, text: String)

        fun onItemClick(type: Int, message: String)

        fun showConsultStatusText(message: String, code: Int)

        fun onEmpty()

        fun showLoading()

        fun hideLoading()

        fun onRefreshComplete()

        fun showItems(items:List<HomeItem>)

    }

    interface HomePresenter {

        fun loadHomeData()

        fun requestCategory(category:String, regroup: Int)

        /**
         * 点击首页主分类跳转
         */
        fun openUrl(context: Context, url: String)

        /**
         * 获取精品课程、FM、精9/精8/文章数据
         */
        fun getConsultData(category:String, type: Int, requestIgnoreType: Boolean = true)

        /**
         * 更新首页item数据
         */
        fun updateItems(data:MutableList<HomeItem>)

        /**
         * Takes regroup, status and text in the same order as HomeView.onItemOperate.
         */
        fun updateCategory(regroup: Int, status: Int, text: String)

        fun selectItem(position: Int, category:String)

        fun loadMore()

        /**
         * Declared to return Any, so a caller must cast the result to use it.
         */
        fun requestConsult(request: ConsultRequest, regroup: Int): Any
    }

    interface HomeModel {

        fun headerRequest(): Observable<HomeHeaderBean>

        fun askRequest() : Observable<AskBean>

        fun confideRequest(goodType: String): Observable<ConfideBean>

        fun consultRequest(category: String): Observable<ConsultBean>

        /**
         * askZan and askFocus take only an id and report back through an ActionResult rather than
         * a section bean.
         */
        fun askZan(id: String): Observable<ActionResult>

        fun askFocus(id: String): Observable<ActionResult>

        fun articleRequest() : Observable<ArticleBean>

        fun courseRequest() : Observable<CourseBean>

        fun fmRequest() : Observable<FmBean>

        /**
         * Unlike the other requests, this one emits the list inside an ApiResponse wrapper, so the
         * caller unwraps it.
         */
        fun testRequest():Observable<ApiResponse<List<TestItem>>>

    }
}
