/*
 * Handles clicks and scrolls on the home screen for the HomeContract.View passed in. Most handlers
 * first drop fast repeat clicks, then record analytics through Analytics.logEvent,
 * EventTracker.onEvent or both, and then act: they open a screen through ARouter, RouterManager or
 * NewH5Activity, call a module service from ServiceLocator or ServiceHub, post a HomeEvent on the
 * default EventBus, or hand a data request back to homeView. The context and homeView given to the
 * constructor are shared by all handlers. Handlers that need an account check loginByOneKeyLogin
 * first and stop when it returns false. The scroll listener keeps one cached row view in the
 * topView field.
 */
package com.welreno.home.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.confide.api.IConfideService
import com.obtenia.course.api.ICourseService
import com.obtenia.media.audio.model.Music
import com.obtenia.media.view.PlayTypeEnum
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.data.PlatformRamImpl
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydl_router.manager.RouterParams
import com.welreno.home.R
import com.welreno.home.model.bean.HomeHeaderBean
import com.welreno.im.api.service.IImService
import com.welreno.tests.api.service.ITestsApiService
import com.welreno.user.api.service.IUserService

import de.greenrobot.event.EventBus

import com.obtenia.ydlcommon.utils.Analytics
import contract.HomeContract
import com.welreno.home.event.HomeEventListener
import toast.ErrorToast
import com.welreno.ydlcommon.data.CouponBean
import com.welreno.course.courseNew.BannerBean
import bean.ConsultTypeBean
import com.welreno.home.model.bean.ArticleBean
import bean.CourseBean
import bean.RadioBean
import player.MusicPlayer
import config.UrlConfig
import com.obtenia.media.view.FloatPlayerManager
import callback.ImCallback
import bean.VoiceDetailBean
import codec.ConfideIdCodec
import com.obtenia.ydlcommon.modular.ServiceLocator
import service.ServiceHub
import lj.NumberUtils
import com.welreno.home.api.event.HomeEvent
import url.TestDetailUrl
import dialog.TipDialog

import org.json.JSONObject

import kotlin.math.abs

/**
 * 首页事件处理集中到这里进行处理
 */
class HomeBaseImpl(context: Context, homeView: HomeContract.View) : HomeEventListener {
    /**
     * Stored from the constructor in init. Several handlers cast or force-unwrap this, so they
     * depend on a non-null Context that is also an Activity where the cast asks for one.
     */
    var context: Context? = null
    /**
     * Receives the data requests (askZan, askFocus, getConsultData, getConfideData);
     * onConsultTypeClick and onListenTypeClick force-unwrap it.
     */
    var homeView: HomeContract.View? = null
    /**
     * Extra key under which onSearchClick passes the search text to the hot search screen.
     */
    val hotSearchKey = "hot_search_doctor_name"

    init {
        this.context = context
        this.homeView = homeView
    }

    /**
     * 收听热线
     */
    override fun onListenMoreClick() {
        // When ClickUtils.isFastClick reports true, the handler returns before posting or tracking
        // anything; most handlers below start with this same guard.
        if (ClickUtils.isFastClick()) {
            return
        }
        // Posts HomeEvent(1); onListenCounselorVisible posts the same event, so subscribers cannot
        // tell the two sources apart.
        EventBus.getDefault().post(HomeEvent(1))
        // Tracking maps are built with apply and handed to EventTracker.onEvent through let; part,
        // position and element name the page, the area and the control.
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "listen_resolve")
            put("element", "check_more")
        }.let {
            EventTracker.onEvent("check_more_click", it)
        }
    }

    /**
     * 咨询单个区域图标合集跳转
     */
    override fun onCategoryClick(bean: HomeHeaderBean.CategoryGoldListDataBean) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // The event name joins page and action with a pipe; a null title is sent as an empty
        // string so the call gets a non-null argument.
        Analytics.logEvent("ydl_user_main_page|ydl_user_consult_classification_click", bean.id.toString(), bean.title ?: "")
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "sudokus_position")
            put("element", "sudokus")
            put("content", bean.title ?: "")
        }.let {
            EventTracker.onEvent("sudokus_click", it)
        }
        // Navigation runs after both tracking calls, and openCategory has no fast-click check of
        // its own.
        openCategory(bean)
    }

    /**
     * 心理咨询
     */
    override fun onConsultCubeClick() {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Posts HomeEvent type 2 with extra data and a page/position Pair; onConsultMoreClick
        // posts type 2 with an empty string and a different position, and openCategory posts type
        // 2 with no extras.
        EventBus.getDefault().post(HomeEvent(2, "11", Pair("ydl_user_main_page", "beancurd_cube_consult")))
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "beancurd_cube")
            put("element", "bc")
            put("content", "心理咨询")
        }.let {
            EventTracker.onEvent("bc_click", it)
        }
    }

    /**
     * 首页优惠券
     */
    override fun onCouponClick(bean: CouponBean?) {
        // A null bean does nothing, and an empty jump_url returns before tracking, so only coupons
        // that can open a link are counted.
        bean?.let {
            if (bean.jump_url.isNullOrEmpty()) {
                return
            }
            HashMap<String, Any>().apply {
                put("part", "ydl_user_main_page")
                put("position", "under_sudokus_coupon_site")
                put("element", "coupon")
                put("id", 0)
                put("name", bean.title?:"")
            }.let {
                EventTracker.onEvent("advs_click", it)
            }
            // openLink does its own fast-click check. This handler has none, so the click is
            // tracked even when openLink drops the navigation.
            openLink(bean.jump_url)
        }
    }


    /**
     * Ignores fast repeats and a null item, logs the article id and title, then opens the H5
     * route. When listAllUrl is null, null params are passed instead of a url extra.
     */
    override fun onArticleClick(bean: ArticleBean.Item?) {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (null == bean) {
            return
        }
        Analytics.logEvent("ydl_user_main_page|ydl_user_article_click", bean.id.toString(), bean.title ?: "")
        RouterManager.router("ydl-user://h5/h5", bean.listAllUrl?.let { RouterParams().putExtra("url", it) }, "")
    }


    /**
     * Branch order matters: the title test comes first, so a bean titled with either all-category
     * label posts HomeEvent(2) whatever its goType. After that, h5 opens a web page,
     * special_categories opens a fixed screen, and any other value opens the consult list filtered
     * by this category.
     */
    fun openCategory(bean: HomeHeaderBean.CategoryGoldListDataBean) {
        when {
            "全部类别" == bean.title || "全部分类" == bean.title -> {
                EventBus.getDefault().post(HomeEvent(2))
            }
            bean.goType.equals("h5") -> {
                NewH5Activity.start(context, H5Params("${bean.goUrl}", ""))
            }
            bean.goType.equals("special_categories") -> {
                ARouter.getInstance().build("/consult/eightcategory").navigation()
            }
            else -> {
                // 普通类别
                ARouter.getInstance().build("/consult/list")
                        .withInt("showType", 0)
                        .withString("cateTitle", bean.title)
                        .withString("cateId", bean.cateId)
                        .withSerializable("filter", bean.goCriteriaMap)
                        .withString("headerPage", "ydl_user_main_page")
                        .withString("headerPosition", "sudokus_position")
                        .navigation()
            }
        }
    }

    /**
     * Opens the login screen by route path alone, with no extras.
     */
    fun openLogin() {
        ARouter.getInstance().build("/user/login").navigation()
    }

    /**
     * loginByOneKeyLogin returning false ends the handler, so askZan only runs for a logged-in
     * user; onFocusClick below uses the same gate before askFocus.
     */
    override fun onZanClick(position: Int, trend: Int, topicId: String) {
        if (!ServiceLocator.get(IUserService::class.java).loginByOneKeyLogin(context as Context, true)) {
            return
        }
        homeView?.askZan(position, trend, topicId)
    }

    override fun onFocusClick(focus: Int, topicId: String) {
        if (!ServiceLocator.get(IUserService::class.java).loginByOneKeyLogin(context as Context, true)) {
            return
        }
        homeView?.askFocus(focus, topicId)

    }

    /**
     * No fast-click guard here; the tracked id is the banner's focId, and the link string goes
     * through openLink, which can still drop a fast repeat.
     */
    override fun onTopBannerClick(item: HomeHeaderBean.Banner) {
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "top_banner_site")
            put("element", "banner")
            put("id", item.focId)
            put("name", item.title?:"")
        }.let {
            EventTracker.onEvent("advs_click", it)
        }
        openLink(item.linkUrl.toString())
    }

    /**
     * Same tracking as onTopBannerClick but for BannerBean. It skips a null item or empty jump_url
     * before tracking and uses booth_id as the id.
     */
    override fun onBannerClick(item: BannerBean?) {
        if (item == null || item.jump_url.isNullOrEmpty()) {
            return
        }
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "top_banner_site")
            put("element", "banner")
            put("id", item.booth_id)
            put("name", item.title?:"")
        }.let {
            EventTracker.onEvent("advs_click", it)
        }
        openLink(item.jump_url)
    }

    /**
     * Fades the top background in as the list scrolls. Alpha is the top offset of the cached first
     * row divided by the background height, or 48dp in pixels when the height is not yet measured,
     * capped at 1. Example: top -60 with height 120 gives 60/120 = 0.5; top -200 gives 1.67,
     * clamped to 1.
     */
    override fun createScrollListener(viewRlTopBg: View): RecyclerView.OnScrollListener? {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first row seen on the first scroll is kept and reused on later scrolls, so
                // the alpha follows that one view's offset.
                if (topView == null) {
                    topView = recyclerView.getChildAt(0)
                }
                val distance = NumberUtils.toIntOrDefault(topView?.top)
                // Falls back to 48dp so the division has a positive denominator before layout has
                // given the view a height.
                val maxDistance = if (viewRlTopBg.height > 0) viewRlTopBg.height else NumberUtils.dpToPx(48).toInt()
                var scale = abs(distance).toFloat() / maxDistance
                if (scale > 1) {
                    scale = 1f
                }
                viewRlTopBg.alpha = scale

            }
        }
    }

    /**
     * Field of the outer class, so every listener returned by createScrollListener reads and
     * writes this same cached view.
     */
    private var topView: View? = null
    /**
     * 首页服务电话
     */
    override fun showServicePhoneDialog() {
        // Any exception while reading global info or building the dialog is printed, and no dialog
        // is shown.
        try {
            if (ClickUtils.isFastClick()) {
                return
            }
            // 查看客服联系方式
            val servicePhone: String? = if (PlatformRamImpl.getInstance().globalInfo == null) {
                // The dial number comes from the cached global info, or from a string resource
                // when that info has not been loaded.
                context!!.getString(R.string.str_service_phone)
            } else {
                PlatformRamImpl.getInstance().globalInfo!!.info.tel
            }
            // The dialog message defaults to a resource text. When global info and its info are
            // present, it becomes the phone number, a newline and the working hours.
            var serviceWorkTime = context!!.getString(R.string.str_service_phone_tip1)
            if (PlatformRamImpl.getInstance().globalInfo != null && PlatformRamImpl.getInstance().globalInfo!!.info != null) {
                serviceWorkTime = (PlatformRamImpl.getInstance().globalInfo?.info?.tel
                        + "\n" + PlatformRamImpl.getInstance().globalInfo?.info?.work_time)
            }
            val finalServicePhone = servicePhone
            val dialog = TipDialog(context)
                    .setTitleText("欢迎致电示例客服热线")
                    .setMessageText(serviceWorkTime)
                    .setLeftButton("取消") { }
                    .setRightButton("拨打") {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself; the number is copied to a val so the lambda
                        // captures a fixed value.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$finalServicePhone"))
                        context?.startActivity(intent)
                    }
            dialog.setCloseClickListener { }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 心理测试首页
     */
    override fun openPsychTest() {
        // Navigates before tracking; the tracked content labels this as the psychology test cube.
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/ceshi/home").navigation()
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "beancurd_cube")
            put("element", "bc")
            put("content", "心理测试")
        }.let {
            EventTracker.onEvent("bc_click", it)
        }
    }

    /**
     * Reuses openPsychTest, so both entry points share the fast-click guard and the same tracking.
     */
    override fun openTestHome() {
        openPsychTest()
    }

    /**
     * Takes no fast-click guard; a null cateId is sent as an empty string, with week and hour
     * passed through to the view's request.
     */
    override fun onConsultTypeClick(bean: ConsultTypeBean, week: Int, hour: Int) {
        Analytics.logEvent("ydl_user_main_page|ydl_user_consult_type_click",
                bean.cateName ?: "")
        homeView!!.getConsultData(bean.cateId ?: "", week, hour)
    }

    /**
     * Tracking happens before the login check, so the card click is counted even when the user is
     * sent to log in. With a non-empty uid an IM chat opens. For userType 2, a fixed greeting is
     * also sent to uid.
     */
    override fun chatWithDoctor(mContext: Context, uid: String, doctorId: String, userType: Int) {
        if (ClickUtils.isFastClick()) {
            return
        }
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "listen_resolve")
            put("element", "doctor_card")
            put("doctor_id", doctorId)
        }.let {
            EventTracker.onEvent("doctor_card_click", it)
        }
        if (!ServiceHub.get(IUserService::class.java).loginByOneKeyLogin(mContext, true)) {
            return
        }
        if (!TextUtils.isEmpty(uid)) {
            ServiceHub.get(IImService::class.java).startChat(mContext as AppCompatActivity, uid, 1, 0)
        }
        if (userType == 2) {
            ServiceHub.get(IImService::class.java).createTextMessage(
                    uid,
                    "你好，我想找你倾诉，请尽快上线私聊我，我在等你。",
                    object : ImCallback<Void?> {
                        // Each callback dismisses the progress dialog by casting mContext to
                        // BaseActivity, so this path expects the caller's context to be one.
                        override fun onSuccess(p0: Void?) {
                            (mContext as BaseActivity).dismissProgressDialog()
                        }

                        override fun onFailed(code: Int) {
                            (mContext as BaseActivity).dismissProgressDialog()
                            // Failure code 7101 gets its own message; any other code shows the
                            // generic send-failed text.
                            val msg: String = if (code == 7101) {
                                "对方不方便接待，信息发送失败"
                            } else {
                                "发送失败"
                            }
                            ErrorToast.show(msg)
                        }

                        override fun onException(p0: Throwable?) {
                            (mContext as BaseActivity).dismissProgressDialog()
                            ErrorToast.show("发送异常")
                        }
                    }
            )
        }

    }

    override fun onRefreshBean(bean: VoiceDetailBean) {
        if (ClickUtils.isFastClick()) {
            return
        }
    }

    override fun onSearchClick(text: String) {
        // Copied into a var so that the two placeholder texts can be cleared below.
        var serchText = text
        if (ClickUtils.isFastClick()) {
            return
        }
        // If the text equals either search hint string, it is the placeholder and not user input,
        // so an empty query is tracked and passed on.
        if (serchText == context?.resources?.getString(R.string.home_search_hint) || serchText == context?.resources?.getString(R.string.platform_search)) {
            serchText = ""
        }
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "top_search")
            put("element", "search_button")
            put("search_content", serchText)
        }.let {
            EventTracker.onEvent("search_click", it)
        }
        ARouter.getInstance().build("/consult/hot_search").withString(hotSearchKey, serchText).navigation()
    }

    /**
     * 显示专家详情
     */
    override fun showExpertDetail(state: String?, confideId: String, position: Int, Url: String?) {
        // Returns on a fast repeat or an empty state, before tracking. The tracked doctor_id is
        // the list position and not the confideId. The dialog URL is the expert detail base from
        // UrlConfig with ConfideIdCodec.encode(confideId) appended, and context must be a
        // FragmentActivity.
        if (ClickUtils.isFastClick()) {
            return
        }
        if (state.isNullOrEmpty()) {
            return
        }
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "listen_resolve")
            put("element", "doctor_card")
            put("doctor_id", position.toString())
        }.let {
            EventTracker.onEvent("doctor_card_click", it)
        }
        ServiceHub.get(IConfideService::class.java).showExpertDetailDialog(context as FragmentActivity, UrlConfig.getExpertDetailUrl() + ConfideIdCodec.encode(confideId), position.toString(), Url ?: "")
    }

    /**
     * 点击首页精品课程
     */
    override fun onCourseClick(bean: CourseBean.Item?) {
        // A null bean is not rejected: bean?.id.toString() turns a null into the text null, which
        // is what is logged, tracked and passed to courseDetail.
        if (ClickUtils.isFastClick()) {
            return
        }
        Analytics.logEvent("ydl_user_main_page|ydl_user_course_click",
                bean?.id.toString())
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "glo")
            put("element", "course")
            put("course_id", bean?.id.toString())
        }.let {
            EventTracker.onEvent("course_click", it)
        }

        // The course page opens only when context is non-null.
        context?.let {
            ServiceHub.get(ICourseService::class.java).courseDetail(it, bean?.id.toString())
        }
    }

    override fun onConsultMoreClick() {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Posts HomeEvent type 2 with an empty second argument and the consult_u position, then
        // logs and tracks the more click.
        EventBus.getDefault().post(HomeEvent(2, "", Pair("ydl_user_main_page", "consult_u")))
        Analytics.logEvent("ydl_user_main_page|ydl_user_consult_more_click")
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "consult_u")
            put("element", "check_more")
        }.let {
            EventTracker.onEvent("check_more_click", it)
        }
    }

    /**
     * Opens the publish screen preset to topic publishing, with a fixed topic id and title packed
     * into a Bundle sent under the key bundle.
     */
    override fun openPublishTopic() {
        val bud = Bundle()
        bud.putString("publish_type", "topic_publish")
        bud.putString("topic_id", "44")
        bud.putString("topic_title", "今日打卡")

        ARouter.getInstance()
                .build("/trend/publish")
                .withBundle("bundle", bud)
                .navigation()
    }

    override fun onPageIdle() {}

    /**
     * Tracks a visit to the listen counselor list and a bean-curd cube click, then posts
     * HomeEvent(1), the same event onListenMoreClick posts.
     */
    override fun onListenCounselorVisible(visible: Boolean) {
        if (ClickUtils.isFastClick()) {
            return
        }
        Analytics.logEventWith(
                "listen_counselor_list_page",
                "listen_counselor_list_page_visit",
                "1")
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "beancurd_cube")
            put("element", "bc")
            put("content", "倾诉热线")
        }.let {
            EventTracker.onEvent("bc_click", it)
        }
        EventBus.getDefault().post(HomeEvent(1))
    }

    /**
     * 专家分类切换
     */
    override fun onListenTypeClick(id: HomeHeaderBean.ListenType, week: Int) {
        // No fast-click guard; the category id is sent both as tracking data and, as a string with
        // week, to homeView.getConfideData.
        Analytics.logEvent("ydl_user_main_page|ydl_user_listen_type_click", id.name ?: "")
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "listen_resolve")
            put("element", "cate")
            put("cate_id", id.id.toString())
        }.let {
            EventTracker.onEvent("cate_click", it)
        }
        homeView!!.getConfideData(id.id.toString(), week)
    }

    /**
     * Chooses a route from the string's form, tested in this order. A value starting with app is
     * parsed as a Uri, and only host ceshi is handled, opening the test detail with its id query
     * value or an empty string. A value starting with http, which includes https, opens the H5
     * route. A value containing ceshi/detail? has its params read as JSON. Anything else goes to
     * RouterManager.router as is.
     */
    override fun routeUrl(Url: String?) {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (Url == null || Url.isEmpty()) {
            return
        }
        if (Url.startsWith("app")) {
            var uri = Uri.parse(Url)
            when {
                uri.host == "ceshi" -> {
                    val testId = uri.getQueryParameter("id") ?: ""
                    ServiceLocator.get(ITestsApiService::class.java).testDetailH5(testId)
                }
            }
        } else if (Url.startsWith("http")) {
            RouterManager.router("ydl-user://h5/h5", RouterParams().putExtra("url", Url), "")
        } else if (Url.contains("ceshi/detail?")) {
            val testDetailUrl = TestDetailUrl(Url)
            // JSONObject.getString throws JSONException when the parsed params have no id key.
            ServiceLocator.get(ITestsApiService::class.java).testDetailH5(JSONObject(testDetailUrl.params).getString("id").toString())
        } else {
            RouterManager.router(Url)
        }
    }

    override fun openMine() {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Tracked as a generic common_click with the my_button element before opening the mine
        // screen.
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "top_column")
            put("element", "my_button")
        }.let {
            EventTracker.onEvent("common_click", it)
        }
        ARouter.getInstance().build("/user/MineActivity").navigation()
    }

    override fun openPrivateChat(doctorUid: String?) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Logged before the login check, so attempts by logged-out users are counted as well.
        Analytics.logEvent("ydl_user_main_page|ydl_user_private_chat_click", doctorUid ?: "")
        if (!ServiceLocator.get(IUserService::class.java).loginByOneKeyLogin(context as Context, true)) {
            return
        }
        // The private chat route opens only when context is an AppCompatActivity and doctorUid is
        // non-empty, with userType set to 1.
        if (context is AppCompatActivity) {
            if (!TextUtils.isEmpty(doctorUid)) {
                RouterManager.router("ydl-user://chat/private", RouterParams().putExtra("toUid", doctorUid!!).putExtra("userType", "1"))
            }
        }
    }

    /**
     * 打开私聊并发送一条倾诉消息
     */
    override fun openPrivateChatWithMessage(doctorUid: String?) {
        // After the login check, the chat route opens under the same conditions as
        // openPrivateChat. The greeting send that follows is not inside that condition.
        if (ClickUtils.isFastClick()) {
            return
        }
        if (!ServiceLocator.get(IUserService::class.java).loginByOneKeyLogin(context as Context, true)) {
            return
        }
        if (context is AppCompatActivity && !TextUtils.isEmpty(doctorUid)) {
            RouterManager.router("ydl-user://chat/private", RouterParams().putExtra("toUid", doctorUid!!).putExtra("userType", "1"))
        }
        ServiceLocator.get(IImService::class.java).createTextMessage(
                doctorUid,
                "你好，我想找你倾诉，请尽快上线私聊我，我在等你。",
                object : ImCallback<Void?> {
                    override fun onSuccess(p0: Void?) {
                        (context as BaseActivity).dismissProgressDialog()
                        ErrorToast.show("发送成功")
                    }

                    override fun onException(p0: Throwable?) {
                        (context as BaseActivity).dismissProgressDialog()
                        ErrorToast.show("发送异常")
                    }

                    override fun onFailed(code: Int) {
                        (context as BaseActivity).dismissProgressDialog()
                        // Code 7101 maps to its own message here too; other codes show the generic
                        // one.
                        val msg: String = if (code == 7101) {
                            "对方不方便接待，信息发送失败"
                        } else {
                            "发送失败"
                        }
                        ErrorToast.show(msg)
                    }
                }
        )
    }

    override fun openArticleList() {
        if (ClickUtils.isFastClick()) {
            return
        }
        Analytics.logEvent("ydl_user_main_page|ydl_user_article_more_click")
        ARouter.getInstance().build("/article/list").navigation()
    }

    /**
     * Logs the radio id. With a non-empty fmUrl it builds a Music item, using imageUrl for both
     * album and cover, plays it and sets the FM play type. The floating player is then made
     * visible whatever the URL.
     */
    override fun playFm(fmDetail: RadioBean.Item) {
        Analytics.logEvent("ydl_user_main_page|ydl_user_radio_play_click",
                fmDetail.id.toString())

        if (!TextUtils.isEmpty(fmDetail.fmUrl)) {
            val music = Music()
            music.path = fmDetail.fmUrl
            music.album = fmDetail.imageUrl
            music.artist = fmDetail.author
            music.coverPath = fmDetail.imageUrl
            music.title = fmDetail.name
            //发送播放命令
            MusicPlayer.getInstance().play(music, false)
            //设置播放类型
            FloatPlayerManager.setPlayType(PlayTypeEnum.PLAY_TYPE_FM)
        }

        val p = FloatPlayerManager
        p.setVisible(true)
        // If something is playing with a type other than FM, it is stopped and the player
        // reopened. If FM is playing, the player is only shown. If nothing is playing, it is
        // opened when context is non-null.
        if (p.isPlaying()) {
            if (p.getPlayType() != PlayTypeEnum.PLAY_TYPE_FM) {
                p.stop()
                p.open(context!!)
            } else {
                p.show(context!!)
            }
        } else {
            context?.let {
                p.open(it)
            }
        }
    }

    override fun openCourseHome() {
        if (ClickUtils.isFastClick()) {
            return
        }
        Analytics.logEvent("ydl_user_main_page|ydl_user_course_more_click")
        // The course home opens only when context is non-null.
        context?.let {
            ServiceHub.get(ICourseService::class.java).courseHome(it)
        }
    }

    override fun openCommunity() {
        if (ClickUtils.isFastClick()) {
            return
        }
        // The route is built from a parsed Uri, with position 0 passed to the community screen.
        ARouter.getInstance().build(Uri.parse("/dynamic/community"))
                .withInt("position", 0)
                .navigation()
    }

    override fun openRadioList() {
        if (ClickUtils.isFastClick()) {
            return
        }
        Analytics.logEvent("ydl_user_main_page|ydl_user_heart_radio_more_click")
        RouterManager.router("ydl-user://fm/list")
    }

    /**
     * Single exit for coupon, banner and top banner links; the fast-click guard here is the only
     * one on those paths.
     */
    override fun openLink(linkUrl: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        RouterManager.router(linkUrl)
    }

    override fun onRadioClick(fmDetail: RadioBean.Item) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Tracks the radio id, then opens the radio detail route with the id as a string extra.
        Analytics.logEvent("ydl_user_main_page|ydl_user_radio_click ",
                fmDetail.id.toString())
        RouterManager.router("ydl-user://fm/detail",
                RouterParams().putExtra("id", fmDetail.id.toString())
        )

    }

    override fun openAnswers() {
        if (ClickUtils.isFastClick()) {
            return
        }
        RouterManager.router("ydl-user://answers/home")
    }

    /**
     * Tracks the doctor card before checking the URL, so clicks with no URL are still counted.
     * Only the http rule of routeUrl is applied: http strings open the H5 route and any other
     * non-empty string goes to RouterManager.router.
     */
    override fun onExpertIntroClick(Url: String?, doctorId: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        Analytics.logEvent("ydl_user_main_page|ydl_user_expert_introduction_click", doctorId)
        HashMap<String, Any>().apply {
            put("part", "ydl_user_main_page")
            put("position", "consult_u")
            put("element", "doctor_card")
            put("doctor_id", doctorId)
        }.let {
            EventTracker.onEvent("doctor_card_click", it)
        }
        if (Url == null || Url.isEmpty()) {
            return
        }
        if (Url.startsWith("http")) {
            RouterManager.router("ydl-user://h5/h5", RouterParams().putExtra("url", Url), "")
        } else {
            RouterManager.router(Url)
        }
    }

    /**
     * No fast-click guard; the topic id and isSplash set to false go to the topic detail screen
     * inside a Bundle under the key bundle.
     */
    override fun openTopic(topicId: String) {
        var bundle = Bundle()
        bundle.putString("topic_id", topicId)
        bundle.putBoolean("isSplash", false)
        ARouter.getInstance().build("/topic/detail")
                .withBundle("bundle", bundle)
                .navigation()

    }

}
