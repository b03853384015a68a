/*
 * Callback contract the confide list hands to its rows. ConfideHomeAdapter passes one instance to
 * the recent, video and listener-card rows, and calls openSearch from the search header.
 * Implementations decide what each tap does; the interface holds no state.
 */
package com.obtenia.confide.home.event

import android.view.View
import com.obtenia.confide.home.adapter.ConfideHomeAdapter
import com.obtenia.confide.home.bean.ConfideHomeAllFiltersBean
import com.obtenia.confide.home.bean.ConfideHomeBodyBean
import com.obtenia.confide.home.widget.ConfideHomeFilterView

/**
 * 倾诉列表页上的点击：各卡片的链接、语音介绍的播放、私聊与倾诉、筛选弹窗、搜索与详情页
 */
interface ConfideHomeEvent {

    fun onHeadClick(target: String?)

    fun onRecommendClick(target: String?)

    fun onCardClick(target: String?)

    fun onTagClick(target: String?)

    fun onTopicClick(target: String?)

    fun onBannerClick(target: String?)

    fun onAdClick(target: String?)

    /**
     * Every argument may be null, so implementations must handle a missing type, index or url.
     */
    fun playAudio(type: Int?, index: Int?, playUrl: String?)

    fun playAudioWithCover(type: Int?, index: Int?, playUrl: String?, name: String?, confideIcon: String?)

    fun onItemLinkClick(linkUrl: String?, position: Int?, title: String?)

    fun startChat(doctorId: String?)

    /** 向倾听者发起倾诉（通话） */
    fun consult(doctorId: String?, confideId: String?, uid: String?)

    /**
     * Unlike the sort, good and sex-age variants, this one accepts a null filters bean and a null
     * adapter.
     */
    fun showFilterPopupWindow(v_line_top: View, filterView: ConfideHomeFilterView, bean: ConfideHomeBodyBean?,
                              allFiltersBean: ConfideHomeAllFiltersBean?, mAdapter: ConfideHomeAdapter?, fromComPage: Boolean)

    fun showSortPopupWindow(v_line_top: View, filterView: ConfideHomeFilterView, bean: ConfideHomeBodyBean?,
                            allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter, fromComPage: Boolean)

    fun showGoodPopupWindow(v_line_top: View, filterView: ConfideHomeFilterView, bean: ConfideHomeBodyBean?,
                            allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter, fromComPage: Boolean)

    fun showSexAgePopupWindow(v_line_top: View, filterView: ConfideHomeFilterView, bean: ConfideHomeBodyBean?,
                              allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter, fromComPage: Boolean)

    /** 停止播放并移除悬浮播放器 */
    fun release()

    fun hideFloatView()

    /**
     * Called when the search header row is tapped.
     */
    fun openSearch()

    /**
     * initPos is an index into list, which may be null.
     */
    fun onExpertVideoClick(initPos: Int, list: MutableList<ConfideHomeBodyBean>?)

    fun openConfideDetail(confideId: String?, doctorId: String?, desc: String?, doctorIcon: String?)
}
