/*
 * Lists the home-screen events the view forwards to a handler, and HomeImpl is the implementation
 * here. Most handlers return nothing and act on their own. onPageScroll and clickEnsure instead
 * return listeners for the caller to attach to the list and the coupon dialog.
 */
package com.obtenia.home_module.event

import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.RelativeLayout

import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.home_module.ui.view.CouponDialog
import com.welreno.ydlcommon.data.CouponBean

interface IHomeEvent {
    fun rightPlayClick(home_right_play: ImageView)
    fun serviceCallClick()
    fun searchTvClick()
    /**
     * The return type is nullable, so a caller must handle null before adding the result to a
     * RecyclerView.
     */
    fun onPageScroll(rl_top: RelativeLayout):RecyclerView.OnScrollListener?
    fun clickEnsure(list: List<CouponBean>):CouponDialog.OnClickEnsureListener
    fun bannerClick(banner :HomeHeaderBean.FocusListBean)
    fun categoryClick(category :HomeHeaderBean.AskCategoryDataBean)
    fun linkTo(linkUrl :String)
    fun reservationExpertsClick()
    fun getConfideData(type :String,selectPosition :Int)
    fun nowConfideClick()
    fun psychologyClassClick()
    fun psychologyTestClick()
    fun confideMoreClick()
    fun confideClick(linkUrl: String?)
    fun toChatForMsg(doctorId :String?)
    fun courseMreClick()
    fun courseItemClick(bean :HomeCourseBean.ListBean)
    fun askItemFocusClick(position :Int,id :String)
    fun askItemZanClick(position :Int,index :Int,id :String)
    fun askMoreClick()
    fun fmItemClick(bean :HomeFMBean.ListBean)
    fun fmPlayClick(bean :HomeFMBean.ListBean)
    fun fmMoreClick()
    fun articleItemClick(linkUrl: String)
    fun articleMoreClick()
    fun askItemClick(bean :HomeAskBean.DataBean)
    fun publishTrendClick()

    /**
     * A one-method result callback. The in modifier lets a listener for a supertype of T be used
     * wherever a listener for T is expected.
     */
    interface IRequestListener<in T> {
        fun onResponse(result: T)
    }
}
