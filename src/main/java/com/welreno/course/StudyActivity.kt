/*
 * Loads the study home data, turns each category into a web-page fragment in a pager with a custom
 * tab view (a text title or an image), and wires the top bar to web pages or a WeChat profile.
 * initView runs first and installs the click and tab listeners. The listeners read URLs and tab
 * titles that initData fills in later from the response, so until that data arrives the buttons do
 * nothing. The tab listener keeps mIndex on the selected page, which callJSFunc uses to reach that
 * page's fragment. A second request sets the unfinished-course badge through show.
 */
package com.welreno.course

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.flyco.tablayout.widget.MsgView
import com.google.android.material.tabs.TabLayout
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.NewH5Fragment
import com.obtenia.ydlcommon.adapter.BasicViewPagerAdapter
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ScreenUtils2
import com.welreno.course.databinding.FragmentHomeStudyBinding
import api.StudyApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import ext.hide
import bean.CategoryTab
import bean.StudyBean

/**
 * Registered with ARouter under this path so other modules can open the screen by path.
 */
@Route(path = "/course/study")
class StudyActivity : BaseActivityWithViewBinding<FragmentHomeStudyBinding>() {

    /**
     * One NewH5Fragment per category, added in the same order as tabList, so a pager position, a
     * tab position and a tabList index all refer to the same category.
     */
    private val mFragments by lazy { ArrayList<Fragment>() }
    /**
     * Assigned only inside the success callback of the home request.
     */
    private lateinit var fragmentAdapter: BasicViewPagerAdapter

    //搜索链接
    private var mSearchUrl: String? = null

    //听课记录链接
    private var mRecordUrl: String? = null

    //当前显示tab的下标
    private var mIndex: Int = 0

    //微信链接
    private var qrCodeUrl: String? = null

    private var mStudyBean: StudyBean? = null

    /**
     * Opened by the my-course button; while it is null or blank, clicks only log the event.
     */
    private var studyUrl: String? = null
    /**
     * Filled before the pager is attached, so onTabSelected can look up a title by tab position as
     * soon as tabs exist.
     */
    private val tabList = ArrayList<CategoryTab>()
    override fun initViewAndData(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    @SuppressLint("CheckResult")
    private fun initData() {
        // The request runs on the io scheduler and its results arrive on the main thread. A code
        // other than "200" or an error (the error lambda is empty) leaves the screen without tabs
        // or URLs.
        StudyApi.getStudyHomeData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                if (it.code == "200") {

                    with(it.data) {
                        // Appended, not replaced, and fragments are added in the same loop order
                        // below.
                        tabList.addAll(category)
                        category.forEach {
                            val params: H5Params = H5Params(it.url, true)
                            params.needFresh = false
                            params.isNeedOnResume = false
                            mFragments.add(NewH5Fragment.getInstance(params))
                        }
                        //初始化ViewPager
                        fragmentAdapter = BasicViewPagerAdapter(supportFragmentManager, mFragments)
                        binding.vpCourse.adapter = fragmentAdapter
                        // Creates one tab per adapter page, so getTabAt(index) below finds a tab
                        // for every category. Custom views can only be attached after this call.
                        binding.tbCourse.setupWithViewPager(binding.vpCourse)
                        tabList.forEachIndexed { index, categoryTab ->
                            val container = FrameLayout(this@StudyActivity)
                            // Type 1 gets a text tab. Any other type gets an image tab loaded from
                            // imgUrl.
                            if (categoryTab.type == 1) {
                                val text = TextView(this@StudyActivity).apply {
                                    gravity = Gravity.CENTER
                                    // The first matching state wins: a selected tab uses
                                    // color_242424, and the empty array matches every other state
                                    // with color_666666.
                                    val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
                                    val colors = intArrayOf(
                                            ContextCompat.getColor(this@StudyActivity, R.color.color_242424),
                                            ContextCompat.getColor(this@StudyActivity, R.color.color_666666)
                                    )
                                    val colorStateList = ColorStateList(states, colors)
                                    text = categoryTab.title
                                    textSize = 16f
                                    setTextColor(colorStateList)
                                    // Tab 0 starts bold and, further down, scaled to 1.2, matching
                                    // what onTabSelected gives a selected tab.
                                    if (index == 0) {
                                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                                    }
                                }
                                val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                lp.gravity = Gravity.CENTER
                                container.addView(text, lp)
                                binding.tbCourse.getTabAt(index)?.apply {
                                    customView = container
                                    // The tab width scales with title length, 1.5 × the 16sp text
                                    // size per character, so a 4-character title gives 16 × 4 ×
                                    // 1.5 = 96 before conversion by SizeUtils.dp2px.
                                    val width = 16f * categoryTab.title.length * 1.5f
                                    customView!!.layoutParams.width = SizeUtils.dp2px(width)
                                    // The container fills the tab's height and centres its
                                    // child vertically.
                                    customView!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                    if (index == 0) {
                                        customView!!.scaleX = 1.2f
                                        customView!!.scaleY = 1.2f
                                    }
                                }
                            } else {
                                val image = ImageView(this@StudyActivity)
                                // The same CenterInside is applied to static images and, through
                                // WebpDrawableTransformation, to animated WebP, so both kinds fit
                                // the box the same way.
                                val transformation = CenterInside()
                                Glide.with(this@StudyActivity).load(categoryTab.imgUrl)
                                        .optionalTransform(transformation)
                                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                                        .into(image)
                                // The image box is imgW by imgH dp, centred in the container.
                                val lp = FrameLayout.LayoutParams(SizeUtils.dp2px(categoryTab.imgW!!), SizeUtils.dp2px(categoryTab.imgH!!))
                                lp.gravity = Gravity.CENTER
                                container.addView(image, lp)
                                binding.tbCourse.getTabAt(index)?.apply {
                                    customView = container
                                    // The tab is 1.24 times the image width, e.g. imgW 50 gives 62
                                    // before dp2px.
                                    val width = 1.24f * categoryTab.imgW!!
                                    customView!!.layoutParams.width = SizeUtils.dp2px(width)
                                    customView!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                    if (index == 0) {
                                        customView!!.scaleX = 1.2f
                                        customView!!.scaleY = 1.2f
                                    }
                                }

                            }
                        }
                        // Inside with, a bare studyUrl names the response field, so the activity
                        // property needs this@StudyActivity.
                        mSearchUrl = this.searchUrl; mRecordUrl = this.recordUrl;this@StudyActivity.studyUrl = this.studyUrl
                        mStudyBean = it.data.study
                        // Kept for the assistant button, which URL-encodes it into a WeChat
                        // profile URI.
                        qrCodeUrl = it.data.courseQrCode.qrCodeUrl
                    }
                }
            }, { })
        // Independent of the home request. A positive count shows the badge with its number, zero
        // or less hides it, and a failure leaves the badge as laid out.
        StudyApi.getUnFinishCourseInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({//未学完课程数
                if (it.code == "200") {
                    if (it.data.unFinishCourseNum > 0) {
                        show(binding.mvMyCourse, it.data.unFinishCourseNum)
                    } else {
                        binding.mvMyCourse.hide()
                    }
                }
            }, { })
    }

    private fun initView() {
        // The status bar is immersive (turnOnImmersiveStatusBar returns true), so the top padding
        // keeps content out from under it.
        val statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext)
        binding.clCourse.setPadding(0, statusBarHeight, 0, 0)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.clGuwen.setOnClickListener {
            EventTracker.onEvent("common_click",
                    hashMapOf("part" to "study_page", "position" to "top", "element" to "assistant"))
            // A blank qrCodeUrl means the click only records the event.
            if (!qrCodeUrl.isNullOrBlank()) {
                val url =
                    "weixin://biz/ww/profile/" + URLEncoder.encode(qrCodeUrl, "UTF-8")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // With no app that handles the weixin scheme, the exception is caught and the
                // click does nothing.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
        binding.clMyCourse.setOnClickListener {
            EventTracker.onEvent("common_click",
                    hashMapOf("part" to "study_page", "position" to "top", "element" to "study_record"))
            if (!studyUrl.isNullOrBlank()) {
                NewH5Activity.start(this, H5Params(studyUrl!!))
            }
        }
        binding.tvSearchCourse.setOnClickListener {
            EventTracker.onEvent("common_click",
                    hashMapOf("part" to "study_page", "position" to "top", "element" to "search_button"))
            if (!mSearchUrl.isNullOrBlank()) {
                NewH5Activity.start(this, H5Params(mSearchUrl!!))
            }
        }
        binding.tbCourse.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            // Undoes the selected look. Image tabs only get their scale reset, since only a
            // TextView child has a typeface.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.apply {
                    scaleX = 1.0f
                    scaleY = 1.0f
                    // Every custom view set in initData is a FrameLayout whose first child is the
                    // text or image.
                    val view = (this as FrameLayout).getChildAt(0)
                    if (view is TextView) {
                        view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Kept for callJSFunc so it reaches the fragment on screen.
                mIndex = tab.position
                tab.customView?.apply {
                    scaleX = 1.2f
                    scaleY = 1.2f
                    val view = (this as FrameLayout).getChildAt(0)
                    if (view is TextView) {
                        view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
                // tab.position indexes tabList directly because the tabs were created from that
                // list in order.
                EventTracker.onEvent("page_tp_click", hashMapOf("part" to "study_page"
                        , "position" to "top_column", "element" to "tab"
                        , "content" to tabList[tab.position].title))
            }
        })
    }

    override fun setStatusBarBlackFont() = true

    override fun getViewBinding(): FragmentHomeStudyBinding {
        return FragmentHomeStudyBinding.inflate(LayoutInflater.from(this))
    }

    override fun turnOnImmersiveStatusBar() = true

    /**
     * 听课记录小红点
     */
    fun show(view: MsgView?, num: Int) {
        // A null view is ignored.
        if (view == null) {
            return
        }
        // The badge's parent must be a ConstraintLayout, or this cast throws.
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        val dm: DisplayMetrics = view.resources.displayMetrics
        view.visibility = View.VISIBLE
        // With zero or less it becomes a bare 5 dp dot with no text. initData only passes positive
        // counts.
        if (num <= 0) { //hide number
            view.setStrokeWidth(0)
            view.text = ""
            lp.width = ((5 * dm.density).toInt())
            lp.height = ((5 * dm.density).toInt())
            view.layoutParams = lp
        } else {
            // Badges are 12 dp high, e.g. 36 px at density 3. Counts 1 to 9 give a square (round)
            // badge, 10 to 99 widen with 3 dp side padding, and anything above shows "99+".
            val height: Int = (12 * dm.density).toInt()
            lp.height = height
            if (num in 1..9) {
                lp.width = height
                view.text = num.toString() + ""
            } else if (num in 10..99) {
                lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                view.setPadding((3 * dm.density).toInt(), 0, (3 * dm.density).toInt(), 0)
                view.text = num.toString() + ""
            } else {
                lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                view.setPadding((3 * dm.density).toInt(), 0, (3 * dm.density).toInt(), 0)
                view.text = "99+"
            }
            view.layoutParams = lp
        }
    }

    /**
     * Forwards to the fragment of the selected tab. This needs the home data loaded, so mFragments
     * holds an entry at mIndex. The cast holds because only NewH5Fragment instances are added.
     */
    fun callJSFunc(bean: String?) {
        (mFragments[mIndex] as NewH5Fragment).callJSFunc(bean)
    }
}
