/*
 * Callback contract between the home category views and the handler of their taps. YdlHomeAdapter
 * passes one instance to every view it creates, and BaseHomeEventPresenter implements it. Most
 * methods carry only the tapped item, link or position and leave navigation to the implementation.
 */
package com.welreno.home.event

import com.welreno.home.model.bean.CourseBean
import com.welreno.home.model.bean.HomeHeaderBean

/**
 * 首页各分类视图的点击回调
 */
interface HomeEventListener {

    /** banner 点击 */
    fun onBannerClick(item: HomeHeaderBean.HomeFocusBean)

    /** 金刚区分类点击 */
    fun onCategoryClick(bean: HomeHeaderBean.CategoryGoldListDataBean)

    /** 打开一个链接：http 链接用内置网页，其余交给路由 */
    fun openUrl(url: String)

    /**
     * One callback per slot of the button banner.
     */
    fun onButtonBannerFirstClick()

    fun onButtonBannerSecondClick()

    fun onButtonBannerThirdClick()

    fun onButtonBannerFourthClick()

    /** 倾诉标题（更多） */
    fun onConfideTitleClick()

    /** 倾诉分类 tab 切换 */
    fun onConfideTabSelected(item: HomeHeaderBean.ListenCategory, position: Int)

    /** 直接向倾诉者发起倾诉 */
    fun confideByUid(uid: String)

    /** 倾诉者主页 */
    fun openExpertPage(linkUrl: String?, doctorId: String?)

    /**
     * The consult section's more link.
     */
    fun onConsultMoreClick()

    fun onConsultCategorySelected(category: HomeHeaderBean.ConsultCategory, position: Int)

    fun onCourseItemClick(bean: CourseBean.CourseItem?)

    fun onCourseMoreClick()

    /** 测试列表的更多 */
    fun onMoreClick()

    /** 列表项点击，url 为其链接 */
    fun onItemClick(url: String? = null)

    /** 解忧条目点赞 */
    fun onZanClick(position: Int, trend: Int, topicId: String)

    /** 解忧条目关注提问人 */
    fun onFocusClick(focus: Int, topicId: String)

    /** 解忧标题（更多） */
    fun onAssuageGriefTitleClick()

    /**
     * The hot topic list's more link.
     */
    fun onHotTopicMoreClick()

    /** 文章标题（更多） */
    fun articleMoreClick()

    /** 打开一篇文章 */
    fun articleItemClick(url: String)
}
