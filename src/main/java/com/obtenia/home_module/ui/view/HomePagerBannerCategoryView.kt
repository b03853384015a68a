/*
 * Lays out up to eight ask-category entries as two rows of four icon-and-title pairs inside the
 * inflated root FrameLayout, with a thin divider and a HomePagerBannerRealView under the grid.
 * Construction inflates the layout and works out every pixel size once. Positions come only from
 * fixed top and left margins. Each initData call compares the category list with the cached copy,
 * rebinds the reused views and passes the sale data on to the real view.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.utils.ScreenUtil

class HomePagerBannerCategoryView(mContext: Context, homeEvent: IHomeEvent) : FrameLayout(mContext) {
    private var homeEvent: IHomeEvent? = null
    var mDataList: ArrayList<HomeHeaderBean.AskCategoryDataBean>? = null
    private var textViewCache: MutableList<TextView>? = null
    private var imageViewCache: MutableList<ImageView>? = null
    var categoryWidth = 0
    var imageViewWidth = 0
    var textViewWidth = 0
    var margin = 0
    var dp8 = 0
    var textViewHeight = 0
    private var realTestView: HomePagerBannerRealView? = null
    var hasRealTestView = false
    private var lineView: View? = null
    /**
     * Number of grid rows that the divider and real view sit below. createIcon sets it to 2 when
     * it builds an icon with index above 3, else 1, so it only changes when new icons are created.
     */
    private var multiple = 0
    /**
     * A null or empty list hides the whole view. Otherwise the views are rebound even when
     * getChange finds no difference.
     */
    fun initData(askCategoryDataBean: List<HomeHeaderBean.AskCategoryDataBean>?, homeSaleData: List<HomeHeaderBean.HomeSaleDataBean>?) {
        if (askCategoryDataBean?.isEmpty() == false) {
            visibility = View.VISIBLE
            if (mDataList == null) {
                mDataList = ArrayList()
            }
            //如果改变就改变数据
            if (getChange(askCategoryDataBean, mDataList)) {
                mDataList!!.clear()
                mDataList!!.addAll(askCategoryDataBean)
            }
            refreshView()
            setRealTextView(homeSaleData)

        } else {
            visibility = View.GONE
        }
    }

    /**
     * 设置分割线和实时数据控件
     */
    private fun setRealTextView(list: List<HomeHeaderBean.HomeSaleDataBean>?) {
        // The divider and real view are added only once, so their top margins keep the value of
        // multiple from that first call.
        if (!hasRealTestView) {
            initLineView()
            findViewById<FrameLayout>(R.id.homeModulePagerBannerFlRoot).addView(lineView);

            initRealTextView()
            findViewById<FrameLayout>(R.id.homeModulePagerBannerFlRoot).addView(realTestView);
            hasRealTestView = true
        }
        realTestView!!.initData(list)
    }

    /**
     * 初始化线
     */
    private fun initLineView() {
        val lineParam = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(0.5f))
        val dp15 = RxImageTool.dip2px(15f)

        lineParam.leftMargin = dp15
        lineParam.rightMargin = dp15
        // The divider sits dp8 below the last grid row, and each row is imageViewWidth + dp8 +
        // textViewHeight tall. For example, with 114, 24 and 84 px, two rows give 2 * 222 + 24 =
        // 468.
        lineParam.topMargin = multiple * (imageViewWidth + dp8 + textViewHeight) + dp8
        lineView = View(context)
        lineView!!.setBackgroundColor(resources.getColor(R.color.home_module_category_view_test_line))
        lineView!!.layoutParams = lineParam
    }

    /**
     * 初始化label实时数据控件
     */
    private fun initRealTextView() {
        if (realTestView == null) {
            val realTestParam = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // This is the divider offset plus 10 dp more. With the figures above and 30 px for 10
            // dp, the real view starts at 498.
            realTestParam.topMargin = multiple * (imageViewWidth + dp8 + textViewHeight) + dp8 + RxImageTool.dip2px(10f)
            realTestView = HomePagerBannerRealView(context, homeEvent!!)
            realTestView!!.layoutParams = realTestParam
        }
    }

    /**
     * 判断数据是否改变
     */
    private fun getChange(bean: List<HomeHeaderBean.AskCategoryDataBean>?, cacheBean: List<HomeHeaderBean.AskCategoryDataBean>?): Boolean {
        // This is also true when exactly one list is null.
        if (bean?.size != cacheBean?.size) {
            return true
        }
        // Items are compared in order on url, coverUrl, cateTitle and cateId, so a reordered list
        // counts as a change.
        for (i in 0 until bean!!.size) {
            if (!bean[i].url.equals(cacheBean!![i].url) || !bean[i].coverUrl.equals(cacheBean[i].coverUrl) || !bean[i].cateTitle.equals(cacheBean[i].cateTitle) || bean[i].cateId != cacheBean[i].cateId) {
                return true
            }
        }
        return false
    }

    private fun refreshView() {
        if (imageViewCache == null) {
            imageViewCache = ArrayList()
        }
        if (textViewCache == null) {
            textViewCache = ArrayList()
        }
        // Views are reused by index. imageCount is read before the loop, so only positions past
        // the old cache size get new views added to the root.
        val imageCount = imageViewCache!!.size
        var i = 0
        for (item in mDataList!!) {
            if (i > 7) {
                break
            }
            if (i >= imageCount) {
                val imageView = createIcon(i)
                val textView = createText(i)
                imageViewCache!!.add(imageView)
                textViewCache!!.add(textView)
                findViewById<FrameLayout>(R.id.homeModulePagerBannerFlRoot).addView(imageView);
                findViewById<FrameLayout>(R.id.homeModulePagerBannerFlRoot).addView(textView);
            }
            val view = imageViewCache!![i]
            bindIconData(view, item)
            bindTextData(textViewCache!![i], item)
            // Listeners are replaced on every refresh, so each pair reports the item that is now
            // bound to it.
            view.setOnClickListener { homeEvent!!.categoryClick(item) }
            textViewCache!![i].setOnClickListener { homeEvent!!.categoryClick(item) }
            view.visibility = View.VISIBLE
            textViewCache!![i].visibility = View.VISIBLE
            i++
        }
        // Pairs left over from a longer earlier list are hidden rather than removed.
        for (j in i until imageViewCache!!.size) {
            imageViewCache!![j].visibility = View.GONE
            textViewCache!![j].visibility = View.GONE
        }
    }

    private fun createIcon(i: Int): ImageView {
        val imageParams = FrameLayout.LayoutParams(imageViewWidth, imageViewWidth)
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // For column k, leftMargin works out to margin*(2k+1) + imageViewWidth*k, which centres
        // each icon in its quarter. With categoryWidth 990 and imageViewWidth 114, margin is 66,
        // so the columns start at 66, 312, 558 and 804. Index 4 maps to column 0 of the second
        // row.
        if (i > 3) {
            multiple = 2
            imageParams.topMargin = imageViewWidth + dp8 + textViewHeight
            imageParams.leftMargin = margin * (i - 3) + (imageViewWidth + margin) * (i - 4)
        } else {
            multiple = 1
            imageParams.leftMargin = margin * (i + 1) + (imageViewWidth + margin) * i
        }
        imageView.layoutParams = imageParams
        return imageView
    }

    /**
     * 绑定图片
     */
    private fun bindIconData(imageView: ImageView, categoryBean: HomeHeaderBean.AskCategoryDataBean) {
        GlideApp.with(context).load(categoryBean.coverUrl).centerCrop().into(imageView)
    }

    /** 创建文字控件*/
    private fun createText(index: Int): TextView {
        val textParams = FrameLayout.LayoutParams(textViewWidth, textViewHeight)
        val textView = TextView(context)
        textView.setTextColor(Color.parseColor("#242424"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.gravity = Gravity.CENTER_HORIZONTAL
        if (index > 3) {
            // Second-row titles sit dp8 under the second-row icons. Each title spans a full
            // quarter, e.g. 247 px wide starting at 0, 247, 494 and 741.
            textParams.topMargin = (imageViewWidth + dp8) * 2 + textViewHeight
            textParams.leftMargin = textViewWidth * (index - 4)
        } else {
            textParams.topMargin = imageViewWidth + dp8
            textParams.leftMargin = textViewWidth * index
        }
        textView.layoutParams = textParams
        return textView
    }

    /**
     * 绑定分类标题
     */
    private fun bindTextData(textView: TextView, categoryBean: HomeHeaderBean.AskCategoryDataBean) {
        textView.text = categoryBean.cateTitle
    }

    private fun initView() {
        View.inflate(context, R.layout.home_module_pager_banner_category_view, this as ViewGroup)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams = params
        initArgs()
    }

    private fun initArgs() {
        // The grid spans the screen width minus 30 dp and is split into four equal text columns.
        categoryWidth = ScreenUtil.screenWidth - RxImageTool.dp2px(30f)
        textViewWidth = categoryWidth / 4
        imageViewWidth = RxImageTool.dip2px(38f)
        // margin is an eighth of the width left over after four icons, so each icon has one margin
        // on each side within its column.
        margin = (categoryWidth - imageViewWidth * 4) / 8
        dp8 = RxImageTool.dip2px(8f)
        textViewHeight = RxImageTool.dip2px(28f)
    }

    fun onDestory() {
        realTestView?.onDestory();
    }

    /**
     * initView runs before homeEvent is stored. homeEvent is only read later, from initData and
     * the click handlers.
     */
    init {
        initView()
        this.homeEvent = homeEvent
    }
}
