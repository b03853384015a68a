/*
 * Builds the home header from a full-width image carousel with a content layout laid over its
 * lower edge. That layout holds a category container and the sale-tip ticker, stacked in that
 * order. The constructor sizes the carousel from the screen width and creates both children.
 * setHomeData then sends focus images to the carousel, categories to the container and tips to the
 * ticker. startBanner and stopBanner control the carousel's autoplay, and findCachedView caches
 * view lookups by id.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.obtenia.ydlcommon.utils.HomeStatUtils
import com.obtenia.ydlcommon.view.banner.Banner
import com.obtenia.ydlcommon.view.banner.GlideImageLoader
import com.obtenia.ydlcommon.view.banner.listener.OnBannerClickListener
import com.welreno.common.tools.DimenUtils
import com.welreno.common.tools.ScreenUtils
import com.welreno.home.R
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.HomeHeaderBean

/**
 * homeEvent must be non-null when the view is built, because both child views receive it through a
 * non-null assertion.
 */
class HomePagerBannerView(mContext: Context, private var homeEvent: HomeEventListener?) : RelativeLayout(mContext) {
    private var categoryContainer: HomeCategoryContainer? = null
    private var realView: HomePagerBannerRealView? = null
    private var categoryItemView: HomePagerBannerCategoryItemView? = null
    private val context: Context = mContext
    private var viewCache: HashMap<Int, View?>? = null
    private val imageUrls = ArrayList<String>()

    init {
        init()
    }

    /**
     * 处理焦点图
     * @param focusList 焦点图列表

     */
    private fun setFocusList(focusList: List<HomeHeaderBean.HomeFocusBean>?) {

        // Holds the beans behind the displayed images, so that a click position can be mapped back
        // to its bean.
        val cacheList = ArrayList<HomeHeaderBean.HomeFocusBean>()
        // With no focus items, imageUrls keeps the previous images and cacheList stays empty, so
        // later clicks are ignored.
        if (focusList == null || focusList.isNullOrEmpty()) {
            //找不到焦点图
        } else {
            imageUrls.clear()
            // Caps the carousel at 8 images: 12 items give the first 8, and 8 items give all 8.
            if (focusList.size >= 9) {
                cacheList.addAll(focusList.subList(0, 8))
            } else {
                cacheList.addAll(focusList)
            }
            cacheList.forEach {
                imageUrls.add(it.imageUrl!!)
            }
        }
        //Banner initially
        (findCachedView(R.id.homeModulePagerBannerViewBanner) as Banner).setImageLoader(GlideImageLoader(R.drawable.home_image_default_back)).setImages(imageUrls).start()
        (findCachedView(R.id.homeModulePagerBannerViewBanner) as Banner).setOnBannerListener(object : OnBannerClickListener {
            override fun OnBannerClick(position: Int) {
                // The position is bounds-checked against cacheList. The click goes to homeEvent if
                // it is set and is also recorded with the position in the stat key.
                if (position < cacheList.size) {
                    homeEvent.takeIf { null != it }?.onBannerClick(cacheList[position])
                    //打点
                    HomeStatUtils.record("ydl-user-home-banner$position", cacheList[position].imageUrl.toString())
                }
            }

        })


    }

    private fun adjustTopMargin(adHeight: Int) {
        var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The content layout starts at 76% of the banner height, so it overlaps the lower part of
        // the banner. With a 731 px banner, the margin is 555 px.
        params.setMargins(0, (adHeight * 0.76).toInt(), 0, 0)
        (findCachedView(R.id.homeModulePagerBannerViewAddLayout) as LinearLayout).layoutParams = params
        (findCachedView(R.id.homeModulePagerBannerViewAddLayout) as LinearLayout).setPadding(0, DimenUtils.dp2px(24f), 0, 0)
    }

    /**
     *
     * 初始化屏幕
     */

    private fun init() {
        val srcWidth = ScreenUtils.getScreenWidth(context)
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The layout must be inflated before initBanner and the add methods, which look up its
        // views. Adding the category container before the ticker places it above the ticker.
        View.inflate(context, R.layout.home_pager_banner_view, this)
        initBanner()
        addCategoryContainer()
        addRealView()
    }

    private fun addCategoryContainer() {
        if (categoryContainer == null) {
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            categoryContainer = HomeCategoryContainer(context, homeEvent!!)
            categoryContainer!!.layoutParams = params
            (findCachedView(R.id.homeModulePagerBannerViewAddLayout) as LinearLayout).addView(categoryContainer)
        }
    }

    private fun initBanner() {
        // 获取banner的高
        val adHeight = ScreenUtils.getScreenWidth(context) * 508 / 750
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, adHeight)
        (findCachedView(R.id.homeModulePagerBannerViewBanner) as Banner).layoutParams = params
        (findCachedView(R.id.homeModulePagerBannerViewBanner) as Banner).setIndicatorBottomPadding(68)
        adjustTopMargin(adHeight)
    }

    private fun addRealView() {
        if (realView == null) {
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            realView = HomePagerBannerRealView(context, homeEvent!!)
            realView!!.layoutParams = params
            (findCachedView(R.id.homeModulePagerBannerViewAddLayout) as LinearLayout).addView(realView)
        }
    }


    fun startBanner() {
        if ((findCachedView(R.id.homeModulePagerBannerViewBanner) as Banner?) != null) {
            (findCachedView(R.id.homeModulePagerBannerViewBanner) as Banner).startAutoPlay()
        }
    }

    fun stopBanner() {
        if ((findCachedView(R.id.homeModulePagerBannerViewBanner) as Banner?) != null) {
            (findCachedView(R.id.homeModulePagerBannerViewBanner) as Banner).stopAutoPlay()
        }
    }

    fun setHomeData(homeData: HomeHeaderBean?) {
        setFocusList(homeData?.focusList)
        categoryContainer?.bindCategories(homeData)
        // The ticker hides itself when homeSaleData is null or empty. Otherwise it restarts from
        // the first tip.
        realView!!.setTips(homeData?.homeSaleData)
    }


    /**
     * Lazily creates the cache and stores each findViewById result by id. Ids that resolve to null
     * are looked up again on each call.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache?.get(resId)
        if (v == null) {
            v = findViewById(resId)
            viewCache?.put(resId, v)
        }
        return v
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
