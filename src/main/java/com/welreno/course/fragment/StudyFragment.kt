/*
 * Builds the study tab screen: it fetches home data and an unfinished-course count, then fills a
 * ViewPager of web-page fragments with custom tab headers and sets up the top-bar entries.
 * initDataAndEvent runs initView first, which only wires click and tab listeners, then initData,
 * whose two requests deliver on the main thread and store the URLs those listeners read; until a
 * response arrives, the taps open nothing because the URLs are still null. The tab listener scales
 * the selected header to 1.2 and bolds its text, and the first header gets the same look when the
 * headers are built. Both subscriptions live in one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.welreno.course.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.flyco.tablayout.widget.MsgView
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.NewH5Fragment
import com.obtenia.ydlcommon.adapter.BasicViewPagerAdapter
import com.obtenia.ydlcommon.base.BaseFragment
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.welreno.course.R
import api.StudyApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import kotlin.LazyThreadSafetyMode
import ext.gone
import ext.visible
import status.StatusViewOptions
import bean.CategoryTab
import bean.StudyBean
import bean.StudyHomeData
import bean.UnFinishCourseInfo

/**
 * @Description:    学习tab页面
 */

class StudyFragment : BaseFragment(){

    override fun getStatusViewOptions(): StatusViewOptions = StatusViewOptions(true, true)

    /**
     * Each view is found on first access from the fragment's root view and the result is kept for
     * later reads. LazyThreadSafetyMode.NONE skips locking, so these are read only on the main
     * thread, as every use here is.
     */
    private val ivBack by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<ImageView>(R.id.iv_back) }
    private val ivGiftPic by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<ImageView>(R.id.iv_gift_pic) }
    private val tbCourse by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<TabLayout>(R.id.tb_course) }
    private val vpCourse by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<ViewPager>(R.id.vp_course) }
    private val clMyGift by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<ConstraintLayout>(R.id.cl_my_gift) }
    private val clGuwen by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<ConstraintLayout>(R.id.cl_guwen) }
    private val clMyCourse by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<ConstraintLayout>(R.id.cl_my_course) }
    private val tvSearchCourse by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<TextView>(R.id.tv_search_course) }
    private val tvGiftTitle by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<TextView>(R.id.tv_gift_title)}
    private val mvMyCourse by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<MsgView>(R.id.mv_my_course)}
    private val viewTip by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<View>(R.id.view_tip) }

    /**
     * Holds one web fragment per category, in the same order as tabList, so page i of the
     * ViewPager matches tab i and tabList[i].
     */
    private val mFragments by lazy { arrayListOf<Fragment>() }
    private val tabList = mutableListOf<CategoryTab>()

    /**
     * Assigned only when the home request returns code "200".
     */
    private lateinit var fragmentAdapter: BasicViewPagerAdapter
    /**
     * These URLs and beans are filled from the home response and stay null until then. The click
     * listeners check them for null or blank before opening anything.
     */
    private var studyUrl:String? = null
    private var mStudyBean: StudyBean? = null
    private var mSearchUrl: String? = null
    private var mRecordUrl: String? = null
    private var qrCodeUrl: String? = null
    private var giftUrl: String? = null
    private val compositeDisposable = CompositeDisposable()


    override fun layoutResId(): Int = R.layout.fragment_home_study

    /**
     * initView must run first so the tab-selected listener is attached before initData creates the
     * tabs.
     */
    override fun initDataAndEvent() {
        initView()
        initData()
    }

    override fun initDataAndEventLazy() {
    }

    override fun onDestroy() {
        // Cancels any request still in flight, so no callback touches views after the fragment is
        // destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    private fun initData() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // since the callback builds views. Only code "200" is handled; other codes and errors fall
        // into the empty handler and leave the page as laid out.
        compositeDisposable.add(StudyApi.getStudyHomeData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == "200") {
                    val data = it.data as StudyHomeData
                    // tabList is filled before setupWithViewPager, so the tab listener can index
                    // it by tab position as soon as a selection fires.
                    tabList.addAll(data.category)
                    data.category.forEach { data ->
                        val params = H5Params(data.url, true)
                        // Each category page is a web fragment created with its refresh and
                        // on-resume flags turned off.
                        params.needFresh = false
                        params.needOnResume = false
                        val newH5Fragment = NewH5Fragment.getInstance(params)
                        mFragments.add(newH5Fragment)
                    }
                    fragmentAdapter = BasicViewPagerAdapter(childFragmentManager, mFragments)
                    vpCourse?.adapter = fragmentAdapter
                    // setupWithViewPager creates one tab per adapter page, so getTabAt(index)
                    // below finds a tab for every category.
                    tbCourse?.setupWithViewPager(vpCourse)
                    tabList.forEachIndexed { index, categoryTab ->
                        val container = FrameLayout(requireContext())
                        // Type 1 gets a text header; any other type gets an image header loaded
                        // from imgUrl.
                        if (categoryTab.type == 1) {//1是文字
                            val textview = TextView(requireContext())
                            textview.apply {
                                gravity = Gravity.CENTER
                                // The selected state maps to the first color, and the empty state
                                // set matches every other state. Order matters because
                                // ColorStateList uses the first matching entry.
                                val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
                                val colors = intArrayOf(
                                    ContextCompat.getColor(requireContext(), R.color.color_242424)
                                    , ContextCompat.getColor(requireContext(), R.color.color_666666))
                                val csl = ColorStateList(states, colors)
                                text = categoryTab.title
                                textSize = 16F
                                setTextColor(csl)
                                // The first tab starts selected, so it is bolded here to match
                                // what onTabSelected does later.
                                if (index == 0) {
                                    typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                                }
                            }

                            val lp = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            lp.gravity = Gravity.CENTER
                            container.addView(textview, lp)
                            tbCourse?.getTabAt(index)?.apply {
                                customView = container
                                // The width grows with the title length. For example, a
                                // 4-character title gives 4 × 16 × 1.5 = 96dp, which is then
                                // converted to pixels.
                                customView!!.layoutParams.width =
                                    SizeUtils.dp2px(categoryTab.title.length * 16F * 1.5F)
                                customView!!.layoutParams.height =
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                if (index == 0) {
                                    // This gives the initially selected first header the same 1.2
                                    // scale that onTabSelected applies.
                                    customView!!.scaleX = 1.2F
                                    customView!!.scaleY = 1.2F

                                }
                            }
                        } else {
                            val imageView = ImageView(requireContext())
                            val centerInside = CenterInside()
                            // CenterInside is applied both to plain bitmaps and, through
                            // WebpDrawableTransformation, to animated WebP drawables, so both
                            // kinds scale the same way.
                            Glide.with(requireContext()).load(categoryTab.imgUrl)
                                .optionalTransform(centerInside)
                                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(centerInside))
                                .into(imageView)

                            // The image is sized to the server-given imgW × imgH in dp and
                            // centered in its container.
                            val lp = FrameLayout.LayoutParams(
                                SizeUtils.dp2px(categoryTab.imgW!!), SizeUtils.dp2px(categoryTab.imgH!!)
                            )
                            lp.gravity = Gravity.CENTER

                            container.addView(imageView, lp)//FrameLayout填充
                            tbCourse?.getTabAt(index)?.apply {
                                customView = container
                                customView!!.layoutParams.width =
                                    SizeUtils.dp2px(categoryTab.imgW!! * 1.24F)
                                customView!!.layoutParams.height =
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                if (index == 0) {
                                    customView!!.scaleX = 1.2F
                                    customView!!.scaleY = 1.2F
                                }
                            }
                        }

                    }
                    (it.data as StudyHomeData).apply {
                        this@StudyFragment.mSearchUrl = searchUrl
                        this@StudyFragment.mRecordUrl = recordUrl
                        this@StudyFragment.studyUrl = studyUrl
                        this@StudyFragment.mStudyBean = study
                        this@StudyFragment.qrCodeUrl = courseQrCode.qrCodeUrl

                        // When gift is null, the gift views keep the state they have in the
                        // layout.
                        if (gift != null) {
                            giftUrl = gift.url
                            tvGiftTitle?.text = gift.title
                            Glide.with(requireContext()).load(gift.icon).into(ivGiftPic!!)
                            if (gift.isShow) {
                                clMyGift.visible()
                                // With tipsEnable set, the red tip shows until the gift entry is
                                // first tapped, which stores the MMKV flag. Without tipsEnable,
                                // the tip never shows.
                                if (gift.tipsEnable) {//如果为true的时候，只显示一次
                                    if (MMKV.defaultMMKV().decodeBool("MMKV_COURSE_NEW_USER_GIFT_SHOWN")) {
                                        viewTip.gone()
                                    } else {
                                        viewTip.visible()
                                    }
                                } else {
                                    viewTip.gone()
                                }

                            } else clMyGift.gone()
                        }
                    }
                }
            }, { }))


        // Fetches the count of unfinished courses for the badge on the my-course entry. As with
        // the home request, only code "200" is handled.
        compositeDisposable.add(StudyApi.getUnFinishCourseInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == "200") {
                    val unFinishCourseNum = (it.data as UnFinishCourseInfo).unFinishCourseNum
                    // A positive count shows the numeric badge; zero or a negative count hides it.
                    if (unFinishCourseNum > 0) {
                        show(mvMyCourse, unFinishCourseNum)
                    } else {
                        mvMyCourse.gone()
                    }
                }
            }, { }))
    }

    private fun initView() {
        ivBack?.gone()
        clGuwen?.run {
            setOnClickListener {
                // Every top-bar tap is tracked before its action runs, even when there is no URL
                // to open yet.
                EventTracker.onEvent("common_click", hashMapOf(
                    "part" to "study_page",
                    "position" to "top",
                    "element" to "assistant"
                ))
                if (!qrCodeUrl.isNullOrBlank()) {
                    // The stored value is URL-encoded as UTF-8 and appended to a custom profile
                    // URI scheme, so it is opened by whichever installed app handles that scheme.
                    val intent = Intent(
                        "android.intent.action.VIEW"
                        , Uri.parse(
                            "weixin://biz/ww/profile/"
                                    + URLEncoder.encode(
                                qrCodeUrl,
                                "UTF-8"
                            )
                        ))
                    // FLAG_ACTIVITY_NEW_TASK starts the handling app in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // If no installed app handles the URI, the exception is caught and the tap
                    // does nothing.
                    try {
                        requireActivity().startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
        clMyCourse?.setOnClickListener {
            EventTracker.onEvent("common_click", hashMapOf(
                "part" to "study_page",
                "position" to "top",
                "element" to "study_record"
            ))
            if (!studyUrl.isNullOrBlank())
                NewH5Activity.start(requireActivity(), H5Params(studyUrl!!))
        }
        tvSearchCourse?.setOnClickListener {
            EventTracker.onEvent("common_click", hashMapOf(
                "part" to "study_page",
                "position" to "top",
                "element" to "search_button"
            ))
            if (!mSearchUrl.isNullOrBlank())
                NewH5Activity.start(requireActivity(), H5Params(mSearchUrl!!))
        }

        //TAB切换监听
        tbCourse?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // Restores the unselected header to normal scale and normal weight. Image headers only
            // get the scale reset, since their child is not a TextView.
            override fun onTabUnselected(tab: TabLayout.Tab) {//未选中
                tab.customView?.apply {
                    scaleX = 1f
                    scaleY = 1f
                    // Every custom header built in initData is a FrameLayout whose first child is
                    // the text or image view, which makes this cast and lookup hold.
                    val view = (this as FrameLayout).getChildAt(0)
                    if (view is TextView) {
                        view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }

            // The customView?.apply guard skips styling for a tab that has no custom view yet.
            override fun onTabSelected(tab: TabLayout.Tab) {//选中
                tab.customView?.apply {
                    scaleX = 1.2F
                    scaleY = 1.2F
                    val view = (this as FrameLayout).getChildAt(0)
                    if (view is TextView) {
                        view.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    }
                }

                // The tab title comes from tabList at the same position, which relies on the tabs
                // and tabList sharing one order.
                EventTracker.onEvent("page_tp_click", hashMapOf(
                    "part" to "study_page",
                    "position" to "top_column",
                    "element" to "tab",
                    "content" to tabList[tab.position].title
                ))

            }
        })

        clMyGift?.setOnClickListener {
            EventTracker.onEvent("common_click", hashMapOf(
                "part" to "study_page",
                "position" to "top",
                "element" to "gift"
            ))
            if (!giftUrl.isNullOrBlank()) {
                NewH5Activity.start(requireActivity(), H5Params(giftUrl!!))
                // Persists the flag that hides the tip on later loads, then hides it now. This
                // only happens when a gift URL exists, so a tap without a URL leaves the tip
                // showing.
                MMKV.defaultMMKV().encode("MMKV_COURSE_NEW_USER_GIFT_SHOWN", true) //不再显示小红点
                viewTip.gone()
            }
        }
    }


    /**
     * Sizes and fills a MsgView badge in dp, converted with the screen density. The view must sit
     * in a ConstraintLayout, because its layout params are cast to that type. A null view is
     * ignored.
     */
    fun show(view: MsgView?, num: Int) {
        if (view == null) {
            return
        }
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        val dm: DisplayMetrics = view.getResources().getDisplayMetrics()
        view.setVisibility(View.VISIBLE)
        // Zero or a negative number gives an empty 5dp dot with no stroke.
        if (num <= 0) {//圆点,设置默认宽高
            view.setStrokeWidth(0)
            view.setText("")
            lp.width = (5 * dm.density).toInt()
            lp.height = (5 * dm.density).toInt()
            view.setLayoutParams(lp)
        } else {
            // Numeric badges are always 12dp tall. For example, num 5 at density 2 gives a fixed
            // 24 × 24 px circle showing "5". num 42 gets wrap_content width with 3dp side padding.
            // num 150 shows "99+" with the same padding.
            lp.height = (12 * dm.density).toInt()
            when (num) {
                in 1..9 -> {
                    lp.width = (12 * dm.density).toInt()
                    view.setText("" + num)
                }
                in 10..99 -> {
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.setPadding((3 * dm.density).toInt(), 0, (3 * dm.density).toInt(), 0)
                    view.setText("" + num)
                }
                else -> {
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.setPadding((3 * dm.density).toInt(), 0, (3 * dm.density).toInt(), 0)
                    view.setText("99+")
                }
            }
            view.setLayoutParams(lp)
        }
    }
}
