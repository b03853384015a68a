/*
 * Handles taps on the test home screen. Each handler first logs analytics through UMEventUtils,
 * and five of them also send a BuryPointUtils map, before navigating. The banner, carousel, daily
 * and recommended handlers share the private link helper, which routes by URL prefix. Navigation
 * uses context, which must be non-null when a handler runs.
 */
package com.welreno.tests.home.event

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams
import com.welreno.tests.list.view.TestListActivity
import com.welreno.tests.router.TestsIn
import com.welreno.tests.search.TestSearchActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.utils.UMEventUtils

class TestHomeEventImpl(mContext: Context) : ITestHomeEvent {

    /**
     * Nullable but force-unwrapped by the handlers, so clearing it before a tap makes navigation
     * throw a NullPointerException.
     */
    var context: Context? = mContext

    override fun jumpMine() {
        UMEventUtils.umEvent("测评主页个人中心图标点击", "", "")
        UMEventUtils.click_personal(this::class.java.simpleName)
        // Logged-out users get the login intent, and the cast requires context to be an Activity.
        // Logged-in users open the "orderList" page under the YDL_H5 base in an H5 screen.
        if (!TestsIn.isLogin()){
            context!!.startActivity(TestsIn.loginWayIntent(context as Activity))
        }else {
            val testParam = H5Params(YdlRetrofitUtils.YDL_H5 + "orderList", "测试记录")
            NewH5Activity.start(context, testParam)
        }
    }

    override fun jumpSearch() {
        UMEventUtils.umEvent("测评主页搜索", "", "")
        UMEventUtils.click_search(this::class.java.simpleName)
        TestSearchActivity.start(context!!)
    }

    override fun bannerClick(linkUrl: String?, position: Int, title: String?) {
        UMEventUtils.umEvent("测评主页banner点击", "banner链接", linkUrl)
        UMEventUtils.umEvent("测评主页banner点击", "banner标题", title)
        UMEventUtils.click_banner(this.javaClass.simpleName)
        // Both keys are put before the "ceping_banner" point is recorded, so position and title
        // travel with the event.
        val map = BuryPointUtils.getInstance().createMap().put("position", position).put("title", title)
        map.burryPoint("ceping_banner")
        link(linkUrl)
    }

    override fun categoryClick(tabName: String?, position: Int, title: String?, id: String?) {
        UMEventUtils.umEvent("测评主页测评分类点击", "分类名称", title)
        UMEventUtils.umEvent("测评主页测评分类点击", "分类id", id)
        UMEventUtils.click_category_btn(this::class.java.simpleName, "click_category_$tabName")
        val map = BuryPointUtils.getInstance().createMap().put("position", position).put("title", title)
        map.burryPoint("ceping_icon")
        // Unlike the other tap handlers, categories skip link and open the list screen filtered by
        // tabName.
        TestListActivity.start(context!!,tabName)
    }

    override fun realTestClick(linkUrl: String?, title: String?) {
        UMEventUtils.umEvent("测评主页轮播点击", "轮播信息", title)
        val map = BuryPointUtils.getInstance().createMap().put("title", title)
        map.burryPoint("ceping_current")
        link(linkUrl)
    }

    override fun dailyClick(linkUrl: String?, position: Int, title: String?) {
        UMEventUtils.umEvent("测评主页每日精选点击", "每日精选名称", title)
        UMEventUtils.umEvent("测评主页每日精选点击", "每日精选链接", linkUrl)
        UMEventUtils.click_banner(this::class.java.simpleName)
        val map = BuryPointUtils.getInstance().createMap().put("position", position).put("title", title)
        map.burryPoint("ceping_Featured")
        link(linkUrl)
    }

    override fun recommendedClick(linkUrl: String?, position: Int, title: String?) {
        UMEventUtils.umEvent("测评主页热门推荐点击", "热门推荐链接", linkUrl)
        UMEventUtils.umEvent("测评主页热门推荐点击", "热门推荐标题", title)
        UMEventUtils.click_recommend(this::class.java.simpleName)
        val map = BuryPointUtils.getInstance().createMap().put("position", position).put("title", title)
        map.burryPoint("ceping_recommend")
        link(linkUrl)
    }

    private fun link(linkUrl: String?){
        if (linkUrl.isNullOrEmpty()) return
        if (linkUrl!!.startsWith("app")){
            var uri = Uri.parse(linkUrl)
            when(uri.host){
                "ceshi" -> {
                    // A missing id parameter yields null, which is still forwarded as the extra.
                    var id = uri.getQueryParameter("id")
                    YDLRouterManager.router("ydl-user://ceshi/detail", YDLRouterParams().putExtra("id", id))
                }
            }

        }else if (linkUrl.startsWith("http")){
            YDLRouterManager.router("ydl-user://h5/h5",
                YDLRouterParams().putExtra("url",linkUrl),"")
        }else{
            YDLRouterManager.router(linkUrl)
        }
    }

    override fun selectAll() {
        // Opens the list without a tab, unlike categoryClick.
        TestListActivity.start(context!!)
    }
}
