/*
 * Declares the home screen's MVP contract as three nested interfaces. Model exposes each home
 * section and each question action as an RxJava Observable. Presenter is bound to View and Model
 * through MVPPresenter<View,Model>, and View receives results and failures through callbacks. Only
 * signatures are declared, so the order of calls is left to implementers.
 */
package com.obtenia.home_module.constract

import android.app.Activity
import android.content.Context
import com.obtenia.home_module.model.bean.AskResultBean
import com.obtenia.home_module.model.bean.HomeArticleBean
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.home_module.model.bean.HomePagerDataBean
import com.welreno.ydlcommon.data.CouponBean
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView
import io.reactivex.Observable

/**
 * Serves only as a namespace for the three nested interfaces.
 */
class IHomeContract {
    interface View: MVPView{

        /**
         * 展示刷新动画，
         */
        fun showRefreshLayout()

        /**
         * Paired with dismissHomeProgress below, which ends the progress state this starts.
         */
        fun showHomeProgress()



        fun dismissHomeProgress()

        /**
         * 首页数据请求失败
         */
        fun homeDataFail(msg:String)

        /**
         * 首页的数据
         */
        fun homeDataResponse(list: List<HomePagerDataBean>)


        /**
         * Receives the coupon list. receiveCoupon takes the same element type, and
         * receiveCouponResponse takes the server's untyped result.
         */
        fun couponDataResponse(data: List<CouponBean>)

        fun receiveCoupon(data:List<CouponBean>)

        fun receiveCouponResponse(data: BaseResponse<Any>)

        /**
         * 咨询提问数据
         */
        fun askDataResponse(data: HomeAskBean, position: Int)
        /**
         * 关注了某条咨询
         */
        fun askFocus( position: Int, id: String)
        /**
         * 赞过了某条咨询
         */
        fun askZan(position: Int, index: Int, id: String)
        /**
         * 心事数据
         */
        fun confideDataResponse(data: HomeConfideBean, selectPosition: Int)

        fun getConfideData( type: String, selectPosition: Int)
    }
    interface Model: MVPModel{


        fun headerRequest(): Observable<HomeHeaderBean>
        fun fmRequest():Observable<HomeFMBean>
        fun courseRequest():Observable<HomeCourseBean>
        fun articleRequest():Observable<HomeArticleBean>
        /**
         * goodType is the only parameter, so each confide category needs its own request.
         */
        fun confideRequest(goodType: String):Observable<HomeConfideBean>
        fun askRequest():Observable<HomeAskBean>
        /**
         * Takes only the id, so the list position that View and Presenter carry is not part of the
         * request.
         */
        fun askFocus(id: String):Observable<AskResultBean>
        fun askZan(id: String):Observable<AskResultBean>
    }
    interface Presenter: MVPPresenter<View,Model>{

        /**
         * Unlike loadHomeData below, this one needs a Context.
         */
        fun localHomeData(context: Context)

        fun loadHomeData()

        fun prepareCoupon(activity:Activity)

        fun receiveCoupon(list: List<CouponBean>)

        /**
         * 关注了某条咨询
         */
        fun askFocus( position: Int, id: String)
        /**
         * 赞过了某条咨询
         */
        fun askZan(position: Int, index: Int, id: String)

        /**
         * Has the same signature as View.getConfideData.
         */
        fun getConfideData( type: String, selectPosition: Int)

    }
}
