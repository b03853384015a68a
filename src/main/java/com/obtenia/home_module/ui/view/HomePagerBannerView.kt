/*
 * Builds the home header: an image carousel on top and a category panel laid over the space below
 * it, both filled from one HomeHeaderBean. The constructor inflates the layout, sizes the carousel
 * from the screen width, positions the panel's container with a top margin and creates the panel
 * once. initData passes the category and sale lists to the panel and the focus list's image URLs
 * to the carousel. startBanner and stopBanner then control the carousel's auto-play.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.welreno.common.tools.RxDeviceTool
import com.welreno.ydlcommon.utils.ScreenUtil
import com.welreno.ydlcommon.view.banner.Banner
import com.welreno.ydlcommon.view.banner.GlideImageLoader
import com.welreno.ydlcommon.view.banner.listener.OnBannerListener

class HomePagerBannerView(mContext: Context, homeEvent: IHomeEvent?) : RelativeLayout(mContext){

    private val mContext: Context



    private var homePagerBannerCategoryView: HomePagerBannerCategoryView? = null
    private var homeEvent: IHomeEvent?
    private val mImageViews = ArrayList<String>()

    init {
        this.mContext = mContext
        this.homeEvent = homeEvent
        initView()
    }

    private fun initView(){
        RxDeviceTool.getScreenWidth(mContext)

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        setLayoutParams(params)
        View.inflate(mContext, R.layout.home_module_pager_banner_view, this)

        initBannerLayout()

        val addLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // The top margin scales with screen width: at 1080 px it is 1080 × 0.47466666 ≈ 512.6,
        // truncated to 512.
        addLayoutParams.setMargins(0, (ScreenUtil.screenWidth * 0.47466666f).toInt(), 0, 0)
        findViewById<RelativeLayout>(R.id.homeModulePagerBannerViewAddLayout).layoutParams = addLayoutParams

        // The panel is created only when absent, so it is added to the container once.
        if (homePagerBannerCategoryView == null) {
            homePagerBannerCategoryView = HomePagerBannerCategoryView(mContext,homeEvent!!)
            findViewById<RelativeLayout>(R.id.homeModulePagerBannerViewAddLayout).addView(homePagerBannerCategoryView)
        }
    }

    /**
     * 初始化banner
     */
    private fun initBannerLayout(){
        val screenWidth = RxDeviceTool.getScreenWidth(mContext)
        // Integer math keeps a 750:508 ratio: a width of 1080 gives 548640 / 750 = 731.
        val viewHeight = screenWidth * 508 / 750

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight)
        findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).layoutParams = params
        findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).setIndicatorBottomPadding(60)
    }

    fun initData(bean: HomeHeaderBean?){
        // A null bean passes null for all three lists.
        initCategory(bean?.askCategoryData, bean?.homeSaleData)
        initBanner(bean?.focusList)
    }

    private fun initCategory(categoryBean: List<HomeHeaderBean.AskCategoryDataBean>?, homeSaleData: List<HomeHeaderBean.HomeSaleDataBean>?) {
        homePagerBannerCategoryView!!.initData(categoryBean,homeSaleData)
    }

    private fun initBanner(focusListBean: List<HomeHeaderBean.FocusListBean>?){
        if (focusListBean != null && !focusListBean.isEmpty()) {
            mImageViews.clear()

            // map is used only for its side effect; URLs are added in list order, so carousel
            // position n matches focusListBean[n].
            focusListBean.map {
                mImageViews.add(it.imageUrl!!)
            }
        }

        // The carousel restarts even for a null or empty list, showing whatever URLs mImageViews
        // still holds.
        findViewById<Banner>(R.id.homeModulePagerBannerViewBanner)
            .setImageLoader(GlideImageLoader(R.drawable.home_module_image_default_back))
            .setImages(mImageViews)
            .start()

        // No click listener is set for a missing list, so a listener from an earlier call, if any,
        // stays in place.
        if (focusListBean == null || focusListBean.isEmpty()) return
        findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).setOnBannerListener(object : OnBannerListener{
            override fun OnBannerClick(position: Int) {
                // Clicks are ignored while homeEvent is null.
                if(homeEvent != null){
                    homeEvent!!.bannerClick(focusListBean!!.get(position))
                }
            }
        })

    }

    fun startBanner(){
        // The guard skips the call when the layout has no view with this id.
        if (findViewById<Banner>(R.id.homeModulePagerBannerViewBanner) != null) {
            findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).startAutoPlay()
        }
    }

    fun stopBanner(){
        if (findViewById<Banner>(R.id.homeModulePagerBannerViewBanner) != null) {
            findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).stopAutoPlay()
        }
    }
}
