/*
 * A vertical list item that inflates the meditation layout once in init, then fills it through
 * bindData. bindData wires the "more" clicks to a web page and sets the greeting and slogan. It
 * also plays a muted, looping background video, and builds a ViewPager2 of meditation items with a
 * TabLayout whose labels come from comments. View lookups go through an id-keyed cache shared by
 * both methods. The tab listener is swapped on each bind so that only the latest bean is tracked.
 */
package com.welreno.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.utils.ClickUtils
import com.welreno.home.R
import com.welreno.home.adapter.MeditationViewPagerAdapter
import com.welreno.home.widget.AdaptiveVideoView
import com.obtenia.ydlcommon.utils.Analytics
import com.welreno.home.model.bean.MuseBean as MeditationResponse

class HomeMuseView(val mContext: Context) : LinearLayout(mContext) {

    /**
     * Memoizes findViewById results by id. Only non-null views are stored, and clearViewCache must
     * run if the inflated children are replaced.
     */
    private val cachedViews = mutableMapOf<Int, View?>()

    /**
     * Tab labels, rebuilt on every bind; the mediator reads them by tab position.
     */
    val comments = mutableListOf<String>()

    private var tabSelectListener: TabSelectListener? = null

    init {
        initView()
    }

    fun clearViewCache() {
        cachedViews.clear()
    }

    /**
     * The map is checked first. On a miss, findViewById runs and a non-null result is cached, so
     * missing ids are looked up again on every call.
     */
    fun findCachedView(viewId: Int): View? =
        cachedViews[viewId] ?: findViewById<View?>(viewId).also { if (it != null) cachedViews[viewId] = it }
    fun bindData(bean : MeditationResponse?) {
        // A null bean leaves every view exactly as it was.
        bean?.let {
            // From here on, indexInfo is the index info and it is the whole response.
            val indexInfo = bean.mditationIndexInfo
            val url = indexInfo?.upperFloorMore

            (findCachedView(R.id.homeModuleMuseViewHomeCommonTitleView) as HomeCommonTitleView).setOnClickListener {
                // Rapid repeat taps are dropped before tracking. The title bar and fl_layout share
                // this same handler.
                if (ClickUtils.isFastClick()) return@setOnClickListener
                Analytics.track("ydl_user_main_page|main_meditation_more_click")
                // A null or blank url is still tracked but opens no page.
                if (!url.isNullOrBlank()) {
                    NewH5Activity.start(this.context, H5Params(url, null))
                }
            }

            (findCachedView(R.id.fl_layout) as FrameLayout?)?.setOnClickListener {
                if (ClickUtils.isFastClick()) return@setOnClickListener
                Analytics.track("ydl_user_main_page|main_meditation_more_click")
                if (!url.isNullOrBlank()) {
                    NewH5Activity.start(this.context, H5Params(url, null))
                }
            }

            // The greeting falls back only when it is null, so an empty greeting shows as empty
            // text.
            val title = indexInfo?.greetings ?: "你好"
            (findCachedView(R.id.tv_time) as TextView).text = title
            val tv_meditation_slogan = findCachedView(R.id.tv_meditation_slogan) as TextView
            // Unlike the greeting, the slogan falls back when the description is null or blank,
            // for example "   ".
            val desc = if (indexInfo?.desc.isNullOrBlank()) "无常的日子里，呼吸间拾起力量" else indexInfo?.desc
            tv_meditation_slogan.text = desc

            val vUrl = indexInfo?.videoLink
            (findCachedView(R.id.video_view) as AdaptiveVideoView?)?.setVideoPath(vUrl)
            (findCachedView(R.id.video_view) as AdaptiveVideoView?)?.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int -> true }

            (findCachedView(R.id.video_view) as AdaptiveVideoView?)?.setOnPreparedListener { player ->
                if (player != null) {
                    // Scales the video to fill the view and crops any overflow instead of
                    // letterboxing.
                    player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                }
                (findCachedView(R.id.video_view) as AdaptiveVideoView?)?.setOnInfoListener(MediaPlayer.OnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        (findCachedView(R.id.video_view) as AdaptiveVideoView).setBackgroundColor(Color.TRANSPARENT); }
                    // The background turns transparent only when the first frame starts rendering,
                    // and true is returned for every info code.
                    true
                })
                player?.start()
                // Both channels are muted right after start, and the completion listener below
                // restarts playback so the video loops.
                player?.setVolume(0f, 0f)
            }

            (findCachedView(R.id.video_view) as AdaptiveVideoView?)?.setOnCompletionListener {
                (findCachedView(R.id.video_view) as AdaptiveVideoView?)?.start()
            }

            val beanList = it.mditationListResponse
            // Clearing first keeps a rebind from appending duplicate labels; a null list leaves no
            // labels.
            comments.clear()
            beanList?.forEach {
                comments.add(it.comment)
            }

            (findCachedView(R.id.view_pager) as ViewPager2).isUserInputEnabled = false
            (findCachedView(R.id.view_pager) as ViewPager2).adapter =
                MeditationViewPagerAdapter(mContext, it)
            // The previous listener is removed so a rebind does not keep firing analytics with the
            // old bean.
            tabSelectListener?.let { old -> (findCachedView(R.id.tab_layout) as TabLayout).removeOnTabSelectedListener(old) }
            tabSelectListener = TabSelectListener(it)
            (findCachedView(R.id.tab_layout) as TabLayout).addOnTabSelectedListener(tabSelectListener!!)

            // init auto attach.
            TabLayoutMediator(
                findCachedView(R.id.tab_layout) as TabLayout,
                findCachedView(R.id.view_pager) as ViewPager2,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    tab.text = comments[position]
                }).attach()
        }
    }

    @SuppressLint("RestrictedApi")
    fun initView() {
        // RecyclerView.LayoutParams lets this view be added directly as a RecyclerView item at
        // full width.
        this.orientation = LinearLayout.VERTICAL
        layoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(mContext, R.layout.home_muse_view, this)
        (findCachedView(R.id.homeModuleMuseViewHomeCommonTitleView) as HomeCommonTitleView).setTitle(
            mContext.getString(
                R.string.platform_main_sleep_meditation
            )
        )
    }
}
