/*
 * Shows one image-and-text course section: a blurred cover header, a web view with the chapter
 * page, and buttons for neighbouring sections, the section list, sharing and homework. The section
 * list and start index arrive through an IBinder that start wraps in the intent. initData unpacks
 * them into the shared static list, the index and the current section, and initView then wires the
 * views to that state. onNewIntent repeats both steps with the new intent, and while the activity
 * is resumed the app bar's scroll offset switches the top bar between an expanded and a collapsed
 * look.
 */
package com.welreno.course.imageText

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.TellData
import com.obtenia.webview.WebViewHelper
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.obtenia.ydlcommon.view.dialog.YDLShareDialog
import com.welreno.course.R
import com.welreno.course.bean.CourseCatalogBean
import com.welreno.course.CourseUrls
import com.welreno.course.coursePlay.CourseBigBinder
import com.welreno.course.databinding.CourseImageTextPlayBinding
import com.welreno.course.widget.CourseListDialog
import urlutil.UrlUtils
import api.StudyApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.glide.transformations.BlurTransformation
import jsbridge.JavascriptHandler
import com.obtenia.ydlcommon.utils.Analytics
import observer.ApiObserver
import toast.ToastUtil3
import coursenav.CourseNavigator

@Route(path = "/course/imageText")
class ImageTextPlayActivity : AppCompatActivity(), AppBarLayout.OnOffsetChangedListener {

    var mCurrentPosition = 0
    private var mSectionsBean: CourseCatalogBean? = null
    private var binding: CourseImageTextPlayBinding? = null
    /**
     * Created on the first successful list load and reused on later clicks, so the same dialog
     * instance is shown again.
     */
    internal var mCourseListDialog: CourseListDialog? = null
    /**
     * Stays empty until showHomeworkButton sets it; the homework button reads it at click time, so
     * the latest value wins.
     */
    private var homeworkUrl: String = ""

    companion object {

        private const val SECTIONS_LIST_KEY = "sections_list"
        private const val COURSE_LIST_BINDER = "COURSE_LIST_BINDER"
        private const val SECTIONS_POSITION_KEY = "CurrentPosition"
        /**
         * Lives in the companion object, so every instance of this activity shares the same list,
         * and each initData call overwrites it.
         */
        private var mSectionsList: MutableList<CourseCatalogBean>? = null

        // 打开图文小节页, position 为当前小节在列表中的下标
        @JvmStatic
        fun start(context: Context, list: List<CourseCatalogBean>, position: Int) {
            val bundle = Bundle()
            bundle.putBinder(COURSE_LIST_BINDER, CourseBigBinder(list))
            val intent = Intent(context, ImageTextPlayActivity::class.java)
                    .putExtra(SECTIONS_LIST_KEY, bundle)
                    .putExtra(SECTIONS_POSITION_KEY, position)
            context.startActivity(intent)
        }

    }
    @SuppressLint("CheckResult")
    private fun initData() {
        // Precondition: the intent came from start; without the bundle or binder, the cast on the
        // next line fails rather than yielding null.
        val binder: IBinder? = intent.getBundleExtra(SECTIONS_LIST_KEY)?.getBinder(COURSE_LIST_BINDER)
        mSectionsList = (binder as CourseBigBinder).sections
        mCurrentPosition = intent.getIntExtra(SECTIONS_POSITION_KEY, 0)
        // An index outside the list throws here; for a list of 3 items the valid positions are 0
        // to 2.
        mSectionsBean = mSectionsList?.get(mCurrentPosition)
        //上报学习进度
        if (mSectionsBean != null) {
            // Success shows a toast, and any error is dropped without feedback.
            StudyApi.reportProgress(mSectionsBean!!.chapterId, 1, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ ToastUtil3.showToast("进度上报成功") }, { /* 不处理 */ })
        }
    }

    /**
     * Reads mSectionsBean, so it must run after initData; each call replaces the click listeners
     * set by the previous call.
     */
    private fun initView() {
        binding?.btnHomework?.setOnClickListener {
            NewH5Activity.start(this, H5Params(this.homeworkUrl))
        }
        binding?.title?.text = mSectionsBean?.title
        // The chapter page address is the chapter base URL with the chapterId appended, passed
        // through UrlUtils.getSuffix before loading.
        val suffix = UrlUtils.getSuffix(CourseUrls.getChapterUrl() + "" + mSectionsBean?.chapterId, "")
        binding?.webDetail?.loadUrl(suffix)
        // The same cover image loads twice: blurred with radius 100 and cross-faded as the
        // background, then unchanged in ivHeader.
        binding?.ivHeaderBg?.let {
            Glide.with(this)
                    .load(mSectionsBean?.resourcesCover)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(100)))
                    .into(it)
        }
        binding?.ivHeader?.let {
            Glide.with( this)
                    .load(mSectionsBean?.resourcesCover)
                    .into(it)
        }
        binding?.apply {
            ivBack?.setOnClickListener { finish() }
            ivShare?.setOnClickListener {
                // Clicks do nothing when the section, its share data or its share URL is missing
                // or empty; only otherwise are the analytics event and the share dialog triggered.
                val shareUrl: String = mSectionsBean?.shareData?.share_url ?: return@setOnClickListener
                if (shareUrl.isNullOrEmpty()) return@setOnClickListener
                Analytics.reportEvent(
                        "nodeStudy_detail_page",
                        "share_click",
                        mSectionsBean?.courseId?.toString() ?: ""
                )
                YDLShareDialog.newInstance(
                        this@ImageTextPlayActivity,
                        mSectionsBean?.shareData?.title, mSectionsBean?.shareData?.share_url,
                        mSectionsBean?.shareData?.desc, mSectionsBean?.shareData?.cover
                ).show(fragmentManager, "course")
            }

            //上一小节
            llPreviousSection?.setOnClickListener {
                // At position 0 only the toast is shown; otherwise CourseNavigator gets the same
                // list and the position minus one.
                if (mCurrentPosition > 0) {
                    CourseNavigator.openSection(
                            this@ImageTextPlayActivity,
                            mSectionsList,
                            mCurrentPosition - 1
                    )
                } else {
                    ToastUtil3.showToast("已经是第一小节")
                }

            }
            //下一小节
            llNextSection?.setOnClickListener {
                // The last valid index is size minus one: with 5 sections, position 4 gives 4 < 4,
                // which is false, so the finished toast shows; a null list gives -1 and never
                // navigates.
                if (mCurrentPosition < (if (mSectionsList != null) mSectionsList!!.size else 0) - 1) {
                    CourseNavigator.openSection(
                            this@ImageTextPlayActivity,
                            mSectionsList,
                            mCurrentPosition + 1
                    )
                } else {
                    ToastUtil3.showToast("已学完")
                }
            }
        }
        binding?.listMenu?.setOnClickListener {
            mSectionsBean?.let { listClick(it) }
        }
        binding?.goTop?.setOnClickListener {
            binding?.appbar?.setExpanded(true)
            binding?.scroll?.smoothScrollTo(0, 0);
        }
    }

    /**
     * Fetches the course catalog again instead of using mSectionsList, then opens the dialog only
     * if a parsed item has the current chapterId; if none matches, nothing is shown. A "200"
     * response with empty data goes to the else branch and toasts its message.
     */
    private fun listClick(mSectionsBean: CourseCatalogBean) {
        StudyApi.getCourseCatalogList(mSectionsBean.courseId.toString())
                .compose(HttpSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<ApiResponse<MutableList<CourseCatalogBean>>>() {
                    override fun onSuccess(response: ApiResponse<MutableList<CourseCatalogBean>>) {
                        if ("200" == response.code && response.data.size > 0) {
                            val sectionsList = CourseNavigator.parseChapters(response.data)
                            for (item in sectionsList) {
                                if (item.chapterId == mSectionsBean.chapterId) {

                                    if (mCourseListDialog == null) {
                                        mCourseListDialog = CourseListDialog()
                                    }
                                    showFragment(mCourseListDialog, "courseList")
                                    // Passes whether the matching item is unlocked or has
                                    // contentType 2, along with the current index and the freshly
                                    // parsed list; the listener below navigates within that parsed
                                    // list, not mSectionsList.
                                    mCourseListDialog?.setData(
                                            item.contentType == 2 || item.unlock,
                                            mCurrentPosition,
                                            sectionsList
                                    )
                                    mCourseListDialog?.mPositionListener = { position, courseCatalogBean ->

                                        CourseNavigator.openSection(
                                                this@ImageTextPlayActivity,
                                                sectionsList,
                                                position
                                        )

                                    }
                                    break
                                }
                            }
                        } else {
                            ToastUtil3.showToast(response.msg)
                        }
                    }

                    override fun onError(msg: String?) {
                        ToastUtil3.showToast(msg)
                    }
                })
    }

    /**
     * Enables JavaScript and DOM storage, allows zoom without on-screen controls, blocks mixed
     * content, exposes the bridge handler to pages as javascriptHandler and routes link clicks
     * through SameViewWebClient.
     */
    fun initWebView(wView: WebView?) {
        wView?.settings?.apply {
            displayZoomControls = false
            allowFileAccess = true
            builtInZoomControls = true
            setSupportZoom(true)// 支持缩放
            loadWithOverviewMode = true
        }
        wView?.settings?.javaScriptEnabled = true
        wView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        wView?.settings?.domStorageEnabled = true
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        wView?.settings?.apply {
            // 不加载混合内容
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        var javascriptHandler: JavascriptHandler? = WebViewHelper.getInstance().getJavascripHandler(this, wView, TellData())
        wView?.addJavascriptInterface(javascriptHandler, "javascriptHandler")
        wView?.setWebViewClient(SameViewWebClient())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before initWebView and initView run, since both reach every view
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.course_image_text_play)

        setStatusBarColor(ContextCompat.getColor(this, R.color.transparent))
        initWebView(binding?.webDetail)
        initData()
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes initData read the new section list and position
        // instead of the ones from creation.
        setIntent(intent)
        initData()
        initView()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The bar counts as collapsed once the offset is within 30 px of the full scroll range:
        // with totalScrollRange 600, an offset of -580 gives 580 > 570, so it is collapsed. A null
        // layout uses 200, so the threshold becomes 170.
        if (Math.abs(verticalOffset) > (if (appBarLayout != null) appBarLayout.totalScrollRange else 200) - 30) {
            /** 折叠 */
            setStatusBarColor(ContextCompat.getColor(this, R.color.white))
            binding?.tvTitle?.text = mSectionsBean?.title
            binding?.ivBack?.setImageResource(R.drawable.course_back_black)
            binding?.ivShare?.setImageResource(R.drawable.course_share_black)
            binding?.clTopBottom?.visibility = View.GONE
            binding?.goTop?.visibility = View.VISIBLE
        } else {
            /** 展开 */
            setStatusBarColor(resources.getColor(R.color.transparent))
            binding?.tvTitle?.text = ""
            binding?.ivBack?.setImageResource(R.drawable.course_back)
            binding?.ivShare?.setImageResource(R.drawable.course_share)
            binding?.clTopBottom?.visibility = View.VISIBLE
            binding?.goTop?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // The listener is registered only between onResume and onPause, so the top bar does not
        // react while the activity is paused.
        binding?.appbar?.removeOnOffsetChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        binding?.appbar?.addOnOffsetChangedListener(this)
    }

    fun showFragment(fragment: DialogFragment?, tag: String) {
        if (fragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // Shows the dialog again only when it is both added and findable by tag; otherwise
            // pending transactions are flushed first, so remove and re-add act on current state.
            if (fragment.isAdded && supportFragmentManager.findFragmentByTag(tag) != null) {
                fragmentTransaction.show(fragment)
            } else {
                supportFragmentManager.executePendingTransactions()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.add(fragment, tag)
            }
            // Allows the commit even after state has been saved, accepting that the change may be
            // lost on restore.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    fun showHomeworkButton(text: String, url: String) {
        homeworkUrl = url
        // View changes are posted to the UI thread, so callers on any thread can use this method;
        // a blank url hides the button.
        runOnUiThread {
            binding?.btnHomework?.text = text
            binding?.btnHomework?.visibility = if (url.isBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }
}
