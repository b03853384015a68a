/*
 * Turns taps on the home page into navigation. Tab switches are posted as HomeEvent on the default
 * EventBus. Links go through openUrl, which sends web addresses to the in-app web page route and
 * everything else to the router. A few targets are opened directly by ARouter path. Category
 * selections and ask actions are handed back to the HomeViewCallback. It also supplies the scroll
 * listener that fades in the top background, keeping the first child view it sees across scrolls.
 */
package com.welreno.home.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.utils.ClickUtils
import com.welreno.home.R
import com.welreno.home.api.event.HomeEvent
import com.welreno.home.category.CategoryContract
import com.welreno.home.model.bean.CourseBean
import com.welreno.home.model.bean.HomeHeaderBean
import de.greenrobot.event.EventBus
import kotlin.math.abs

/**
 * 首页顶部功能区、搜索与各分类视图的点击处理：切换主页 tab 的发 HomeEvent，其余按链接走路由
 */
open class BaseHomeEventPresenter(val context: Context, val homeView: CategoryContract.HomeViewCallback) : HomeEventListener {

    /** 热搜页接收搜索文字的 key */
    val hotSearchKey = "hot_search_doctor_name"

    /**
     * The list's first child as seen on the first scroll, kept for later scrolls. Its top offset
     * serves as the scroll distance.
     */
    private var topView: View? = null

    /** 客服电话：打开拨号盘 */
    fun callService() {
        // When ClickUtils reports a fast click, the tap is ignored.
        if (ClickUtils.isFastClick()) {
            return
        }
        // ACTION_DIAL only opens the dialler with the number filled in. It does not place the
        // call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.str_service_phone)))
        context.startActivity(intent)
    }

    /** 心理咨询：切到找专家 tab */
    fun consult() {
        EventBus.getDefault().post(HomeEvent(2, "11", Pair("ydl_user_main_page", "beancurd_cube_consult")))
    }

    /** 倾诉热线：切到倾诉 tab */
    fun confide() {
        EventBus.getDefault().post(HomeEvent(1))
    }

    fun course() {
        openUrl("ydl-user://course/home")
    }

    fun test() {
        openUrl("ydl-user://ceshi/home")
    }

    /** 搜索：提示文字不算搜索词 */
    fun search(text: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Text equal to the hint string is sent as an empty search term, so tapping an untouched
        // box opens the hot search page with nothing typed.
        val searchText = if (text == context.getString(R.string.home_search_hint)) "" else text
        ARouter.getInstance().build("/consult/hot_search_old").withString(hotSearchKey, searchText).navigation()
    }

    /** 列表滚动时顶部背景随之渐显 */
    fun createScrollListener(viewRlTopBg: View): RecyclerView.OnScrollListener? {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (topView == null) {
                    topView = recyclerView.getChildAt(0)
                }
                // The distance is how far that child's top has moved from the list's top. With no
                // child it is 0, and the background stays transparent.
                val distance = topView?.top ?: 0
                // The fade spans the background's own height. Before the background has been laid
                // out, 48 dp converted to pixels is used instead.
                val maxDistance = if (viewRlTopBg.height > 0) viewRlTopBg.height else (48 * context.resources.displayMetrics.density).toInt()
                // Alpha rises linearly and is capped at 1. For example, a top of -60 px over a 120
                // px background gives 0.5, and -240 px gives 1.
                viewRlTopBg.alpha = (abs(distance).toFloat() / maxDistance).coerceAtMost(1f)
            }
        }
    }

    /**
     * Hands the chosen consult tab's id, as a string, and its position to the view.
     */
    fun selectConsultCategory(category: HomeHeaderBean.ConsultCategory, position: Int) {
        homeView.showConsultStatusText(category.id.toString(), position)
    }

    /**
     * Hands the chosen listen tab's int id, turned into a string, and its position to the view.
     */
    fun selectListenCategory(category: HomeHeaderBean.ListenCategory, position: Int) {
        homeView.showStatusText(category.id.toString(), position)
    }

    override fun onBannerClick(item: HomeHeaderBean.HomeFocusBean) {
        item.linkUrl?.let { openUrl(it) }
    }

    override fun onCategoryClick(bean: HomeHeaderBean.CategoryGoldListDataBean) {
        bean.linkUrl?.let { openUrl(it) }
    }

    override fun openUrl(url: String) {
        // An empty link does nothing.
        if (url.isEmpty()) {
            return
        }
        // Any link that begins with "http", https included, opens in the in-app web page route
        // with the address under "url". Other links go to the router unchanged.
        if (url.startsWith("http")) {
            RouterManager.router("ydl-user://h5/h5", com.obtenia.ydl_router.manager.RouterParams().putExtra("url", url), "")
        } else {
            RouterManager.router(url)
        }
    }

    /**
     * The four button-banner slots map in order to consult, confide, course and test.
     */
    override fun onButtonBannerFirstClick() = consult()

    override fun onButtonBannerSecondClick() = confide()

    override fun onButtonBannerThirdClick() = course()

    override fun onButtonBannerFourthClick() = test()

    override fun onConfideTitleClick() = confide()

    /**
     * Does the same as selectListenCategory.
     */
    override fun onConfideTabSelected(item: HomeHeaderBean.ListenCategory, position: Int) {
        homeView.showStatusText(item.id.toString(), position)
    }

    override fun confideByUid(uid: String) {
        openUrl("ydl-user://confide/home?uid=$uid")
    }

    /**
     * A non-empty link takes priority. Only without one is the expert page opened by doctor id,
     * and with neither the tap does nothing.
     */
    override fun openExpertPage(linkUrl: String?, doctorId: String?) {
        if (!linkUrl.isNullOrEmpty()) {
            openUrl(linkUrl)
        } else if (!doctorId.isNullOrEmpty()) {
            ARouter.getInstance().build("/confide/expert_detail").withString("doctor_id", doctorId).navigation()
        }
    }

    override fun onConsultMoreClick() {
        // Switches to the same tab as consult(), but with an empty category and its own source
        // pair.
        EventBus.getDefault().post(HomeEvent(2, "", Pair("ydl_user_main_page", "consult_u")))
    }

    override fun onConsultCategorySelected(category: HomeHeaderBean.ConsultCategory, position: Int) {
        selectConsultCategory(category, position)
    }

    override fun onCourseItemClick(bean: CourseBean.CourseItem?) {
        bean?.linkUrl?.let { openUrl(it) }
    }

    override fun onCourseMoreClick() = course()

    override fun onMoreClick() = test()

    override fun onItemClick(url: String?) {
        url?.let { openUrl(it) }
    }

    /**
     * Reported to the view as action 1, with the row position and the topic id.
     */
    override fun onZanClick(position: Int, trend: Int, topicId: String) {
        homeView.onItemOperate(1, position, topicId)
    }

    /**
     * Reported to the view as action 2, passing the focus value and the topic id.
     */
    override fun onFocusClick(focus: Int, topicId: String) {
        homeView.onItemOperate(2, focus, topicId)
    }

    override fun onAssuageGriefTitleClick() {
        // The path is parsed into a Uri before building, and position 0 is passed to the community
        // page.
        ARouter.getInstance().build(Uri.parse("/dynamic/community")).withInt("position", 0).navigation()
    }

    /**
     * The hot topic "more" link opens the same community page as the ask title.
     */
    override fun onHotTopicMoreClick() = onAssuageGriefTitleClick()

    override fun articleMoreClick() {
        openUrl("ydl-user://article/list")
    }

    override fun articleItemClick(url: String) = openUrl(url)
}
