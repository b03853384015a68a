/*
 * Turns home-screen interactions into navigation, dialogs and player actions for the view that
 * created it. Most handlers report the click through UMEventUtils, then route by a URI string
 * through YDLRouterManager or by a path through ARouter. Handlers that need data or a network call
 * hand work back to the IHomeContract.View: coupon receipt, following, liking and confide data.
 * The FM handlers share state through the MyPlayer singleton. fmPlayClick stores the playing
 * item's id, and rightPlayClick later reads it to reopen that item's detail page.
 */
package com.obtenia.home_module.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.home_module.R
import com.obtenia.home_module.constract.IHomeContract
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.home_module.ui.view.CouponDialog
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams
import com.welreno.router.RouterManager
import com.welreno.router.im.IMRequestCallback
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.course.CoursePlayer
import com.welreno.ydlcommon.data.CouponBean
import com.welreno.ydlcommon.data.ShareData
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.fm.MyPlayer
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.utils.PlayerFloatHelper
import com.welreno.ydlcommon.utils.UMEventUtils

/**
 * Keeps the context and view passed in at construction. The context starts activities, and in
 * toChatForMsg it is also cast to BaseActivity so the progress dialog can be dismissed.
 */
class HomeImpl(context: Context, homeView: IHomeContract.View) : IHomeEvent {
    private var mHomeView: IHomeContract.View? = null
    /**
     * The RecyclerView's first child is captured on the first scroll callback and reused for every
     * later callback, so the fade always measures that one view's offset.
     */
    private var headerView: View? = null
    private var mContext:Context? = null
    /**
     * Base URL of the course detail page. courseItemClick appends the course id, so id 12 gives a
     * URL ending in course/Detail/12.
     */
    var COURSE_DETAIL_H5 = YdlRetrofitUtils.WEB_URL + "fe-app-example/course/Detail/"
    init {
        mContext = context
        mHomeView = homeView
    }

    override fun onPageScroll(rl_top: RelativeLayout): RecyclerView.OnScrollListener?{
        return object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (headerView == null){
                    headerView = recyclerView?.getChildAt(0)
                }
                // fade in the top bar background over the first 500px of scroll
                val top = headerView!!.getTop()
                // Example: if the header's top is at -250, height is 250, per is 0.5 and alpha is
                // 127. At -800, per is 1.6, clamped to 1, which gives full opacity 255.
                val height = Math.abs(top)
                var per = height.toFloat() /500
                if (per > 1){
                    per = 1f
                }
                val integer = (per * 255).toInt()
                // mutate() gives this view its own drawable state, so the alpha change does not
                // spread to other views that share the same background drawable.
                rl_top.getBackground().mutate().setAlpha(integer)
            }
        }

    }

    /**
     * The FM player is checked before the course player, so if both report playing, the FM detail
     * page opens. If neither is playing, the button is hidden.
     */
    override fun rightPlayClick(rightPlayView: ImageView){
        val playing = MyPlayer.getInstance().isPlaying
        if (playing){
            val bundle = Bundle()
            bundle.putInt("id",MyPlayer.getInstance().fmId)
            ARouter.getInstance().build("/fm/detail").withBundle("bundle",bundle).navigation()
        }else if (CoursePlayer.isPlaying){
            CoursePlayer.startCoursePlayActivity(mContext,2)
        }else{
            rightPlayView.visibility=View.GONE
        }

    }

    override fun serviceCallClick(){
        var tel :String
        var con :String
        try {
            // Falls back to the default number when there is no global info. The dialog message is
            // built by a separate check below, so the number dialled and the text shown come from
            // different conditions.
            tel = if (YdlCommonOut.getGlobalInfo() == null)  "400-000-0000"else YdlCommonOut.getGlobalInfo()!!.info.tel
            con = "\n400-000-0000\n早8:30-凌晨2:00"
            if (YdlCommonOut.getGlobalInfo() != null && YdlCommonOut.getGlobalInfo()!!.info != null) {
                con = YdlCommonOut.getGlobalInfo()!!.info.tel + "\n" + YdlCommonOut.getGlobalInfo()!!.info.work_time
            }
            val finalCallNumber = tel
            CommonDialog(mContext).setTitle("欢迎致电示例客服热线")
                    .setMessage(con)
                    .setLeftOnclick("取消", View.OnClickListener { })
                    .setRightClick("拨打", View.OnClickListener {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$finalCallNumber"))
                        mContext?.startActivity(phoneIntent)
                    })
                    .show()
        }catch (e: Exception){
            // Any exception while reading global info or building the dialog is printed and
            // swallowed, so the dialog simply does not appear.
            e.printStackTrace()
        }
    }

    override fun searchTvClick(){
        ARouter.getInstance().build("/consult/hot_search").navigation()
    }
    /**
     * Builds the confirm listener around the given list. The receive status passes the list to the
     * view, the get status opens the red-packet page, and any other status does nothing.
     */
    override fun clickEnsure(list: List<CouponBean>): CouponDialog.OnClickEnsureListener {
          return object : CouponDialog.OnClickEnsureListener{
            override fun clickEnsure(status: Int) {
                if (status == CouponDialog.STATUS_RECEIVER ){
                    mHomeView?.receiveCoupon(list)

                }
                if (status == CouponDialog.STATUS_GET){
                    ARouter.getInstance().build("ydl-user://mine/redpacket").withString("is_from_main","1").navigation()
                }
            }
        }

    }
    override fun bannerClick(banner :HomeHeaderBean.FocusListBean){
        UMEventUtils.click_banner()
        linkTo(banner.linkUrl.toString())
    }
    override fun categoryClick(data :HomeHeaderBean.AskCategoryDataBean){
        linkTo(data.url.toString())
    }

    override fun linkTo(linkUrl :String){
        YDLRouterManager.router( linkUrl)
    }

    override fun reservationExpertsClick(){
        ARouter.getInstance().build("/consult/list").withInt("category", 0).withInt("showType", 0).withInt("fromPage",1).navigation();
    }
    /**
     * Forwards the request to the view, which does the loading. The !! operator makes a missing
     * view throw here.
     */
    override fun getConfideData(type :String,selectPosition :Int){
        mHomeView!!.getConfideData(type,selectPosition)
    }
    override fun nowConfideClick(){
        YDLRouterManager.router("ydl-user://confide/home")
    }

    override fun psychologyClassClick(){
        YDLRouterManager.router("ydl-user://course/home")
    }

    override fun psychologyTestClick(){
        YDLRouterManager.router("ydl-user://ceshi/home")
    }

    override fun confideMoreClick(){
        UMEventUtils.click_qingsumore()
        YDLRouterManager.router("ydl-user://confide/home")
    }

    /**
     * Null or empty links are ignored. Links starting with http, which includes https, open the H5
     * page with the link as its url extra. Any other link is treated as a route URI.
     */
    override fun confideClick(linkUrl: String?){
        if (linkUrl != null && linkUrl.length != 0){
            UMEventUtils.click_qingsu()
            if (linkUrl.startsWith("http")){
                YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url",linkUrl),"")
            }else{
                YDLRouterManager.router(linkUrl)
            }

        }
    }

    /**
     * When the user is logged out, this opens login and stops. Otherwise the private chat opens
     * only from an AppCompatActivity with a non-empty id. A fixed greeting is then sent through
     * the IM router, and every callback dismisses the host's progress dialog and shows a toast.
     */
    override fun toChatForMsg(doctorId :String?) {
        if(!YdlCommonRouterManager.getYdlCommonRoute().isLogin()){
            YDLRouterManager.router("ydl-user://mine/login")
            return
        }
        if(mContext is AppCompatActivity && !TextUtils.isEmpty(doctorId)){
            YDLRouterManager.router("ydl-user://chat/private",YDLRouterParams().putExtra("toUid",doctorId!!).putExtra("userType","1"))
        }
        RouterManager.getImRouter().createTextMessage(doctorId,"你好，我想找你倾诉，请尽快上线私聊我，我在等你。",
                object : IMRequestCallback<Void> {
                    override fun onSuccess(aVoid: Void?) {
                        (mContext as BaseActivity).dismissProgressDialog()
                        ToastHelper.show("发送成功")
                    }

                    override fun onFailed(i: Int) {
                        (mContext as BaseActivity).dismissProgressDialog()
                        var message = "发送失败"
                        // 7101: the sender is on the recipient's blacklist
                        if (i == 7101) {
                            message = "您已被对方拉黑！"
                        }
                        ToastHelper.show(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        (mContext as BaseActivity).dismissProgressDialog()
                        ToastHelper.show("发送异常")
                    }
                })



    }
    override fun courseMreClick(){
        UMEventUtils.click_kechengmore()
        YDLRouterManager.router("ydl-user://course/home")
    }
    /**
     * Share data is attached only when the share URL is non-empty. TextUtils.isEmpty treats null
     * as empty too.
     */
    override fun courseItemClick(bean :HomeCourseBean.ListBean){
        val h5Params = H5Params(COURSE_DETAIL_H5 + bean.id, mContext?.getString(R.string.course_detail))
        if (!TextUtils.isEmpty(bean.shareData?.shareUrl)) {
            val shareData = ShareData(bean.shareData?.shareUrl, bean.shareData?.title, bean.shareData?.cover, if (bean.shareData != null) bean.shareData?.desc else null)
            h5Params.setShareData(shareData)
        }
        UMEventUtils.click_kecheng()
        NewH5Activity.start(mContext, h5Params)
    }
    /**
     * Logged-out users are sent to login. Otherwise the view follows the item at this position.
     */
    override fun askItemFocusClick(position :Int, id :String) {
        if (!YdlCommonRouterManager.getYdlCommonRoute().isLogin()){
            YDLRouterManager.router("ydl-user://mine/login")
        }else{
            mHomeView?.askFocus(position,id)
        }

    }
    /**
     * This uses the same login gate as following. position and index are passed to the view
     * unchanged.
     */
    override fun askItemZanClick(position :Int ,index :Int,id :String){
        if (!YdlCommonRouterManager.getYdlCommonRoute().isLogin()){
            YDLRouterManager.router("ydl-user://mine/login")
        }else{
            mHomeView?.askZan(position, index, id)
        }

    }
    override fun askMoreClick(){
        UMEventUtils.click_dongtaimore()
        YDLRouterManager.router("ydl-user://answers/home")
    }
    override fun fmItemClick(bean :HomeFMBean.ListBean){
        UMEventUtils.click_fm()
        YDLRouterManager.router("ydl-user://fm/detail",YDLRouterParams().putExtra("id",bean!!.id.toString()))
    }
    /**
     * The floating player is shown or updated first, then playback starts, then id, title and
     * cover are stored on MyPlayer. rightPlayClick later uses that fmId to route back to this
     * item's detail page.
     */
    override fun fmPlayClick(fmDetail :HomeFMBean.ListBean){
        if (PlayerFloatHelper.isShow()) {
            PlayerFloatHelper.setPlayingState()
        } else {
            mContext?.let { PlayerFloatHelper.show(it) }
        }
        MyPlayer.getInstance().play(fmDetail.fmUrl, true)
        MyPlayer.getInstance().fmId = fmDetail.id
        MyPlayer.getInstance().title = fmDetail.name
        MyPlayer.getInstance().cover = fmDetail.imageUrl
    }
    override fun fmMoreClick(){
        UMEventUtils.click_fmmore()
        YDLRouterManager.router("ydl-user://fm/list")
    }
    override fun articleItemClick(linkUrl: String){
        UMEventUtils.click_wenzhang()
        YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url",linkUrl),"")
    }
    override fun articleMoreClick(){
        UMEventUtils.click_wenzhangmore()
        YDLRouterManager.router("ydl-user://article/list")
    }
    override fun askItemClick(bean :HomeAskBean.DataBean){
        UMEventUtils.click_dongtai()
        // Passes the trend id and comment count in a bundle, with is_comment set to false.
        val bundle = Bundle()
        bundle.putInt("trend_id", bean!!.id)
        bundle.putInt("comment_count", bean!!.commentsCount)
        bundle.putBoolean("is_comment", false)
        ARouter.getInstance().build("/trends/detail").withBundle("bundle", bundle).navigation()
    }
    override fun publishTrendClick(){
        UMEventUtils.click_ask()
        // The topic id and title are constants, so every post started from here targets the same
        // topic.
        val bundle = Bundle()
        bundle.putString("publish_type", "topic_publish")
        bundle.putString("topic_id", "44")
        bundle.putString("topic_title", "今日打卡")
        ARouter.getInstance().build("/trend/publish").withBundle("bundle", bundle).navigation()
    }

}
