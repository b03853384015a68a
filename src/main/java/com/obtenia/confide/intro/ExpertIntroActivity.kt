/*
 * Shows a vertical, full-screen pager of video items built from ConfideHomeBodyBean entries. The
 * items come first from JSON passed in the intent, then page by page from the recommendDoctor
 * endpoint. The data list is shared by reference with IntroAdapter, so loadMore appends to it and
 * then reports the inserted range. The page callback passes the new and previous positions to the
 * adapter, asks for more data when moving forward onto the last item, and then updates
 * lastSelectPos, which the record button also reads for tracking.
 */
package com.obtenia.confide.intro

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.obtenia.confide.R
import com.obtenia.confide.databinding.ActivityExpertIntroBinding
import com.obtenia.confide.home.bean.ConfideHomeBodyBean
import com.obtenia.confide.home.http.ConfideHomeApi
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.LogUtil
import com.welreno.user.api.service.IUserService
import im.ImManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmField
import com.obtenia.ydlnet.ApiFactory
import com.obtenia.ydlcommon.modular.ServiceLocator
import toast.ToastUtil3
import config.UrlConfig

@Route(path = "/confide/expert_video")
class ExpertIntroActivity : AppCompatActivity() {


    private val tag = ExpertIntroActivity::class.java.simpleName
    private lateinit var binding: ActivityExpertIntroBinding

    /**
     * Next server page to request; it starts at 1 and advances only after a response with code
     * "200".
     */
    private var page = 1
    private val confideApi = ApiFactory.create(ConfideHomeApi::class.java)
    private val data: MutableList<VideoViewModel> = mutableListOf()

    @Autowired
    @JvmField
    var initPos = 0

    @Autowired
    @JvmField
    var initData: String? = null

    private lateinit var adapter: IntroAdapter
    /**
     * Set once a successful page has an empty or missing body; after that, loadMore returns at
     * once.
     */
    private var noMoreData = false

    companion object {
        private const val SOURCE_VIDEO = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData and initPos are read below.
        ARouter.getInstance().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_expert_intro)
        // Lets content draw behind the now transparent status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        initData?.let {
            val beans = JSON.parseArray(it, ConfideHomeBodyBean::class.java)
            // Items show the free tag only when the user is not logged in; this is read once for
            // the whole batch.
            val showFree = ServiceLocator.getService(IUserService::class.java).isLogin().not()
            data += beans.map {
                VideoViewModel().mapOf(it).apply {
                    showFreeTag.set(showFree)
                }
            }
        }

        // With no intent data, the first page comes from the server.
        if (data.isEmpty()) {
            loadMore()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvConfideRecord.setOnClickListener {
            // When this login check returns false, the click ends with no event and no page
            // opened.
            if (!ImManager.loginByOneKeyLogin(this, true)) {
                return@setOnClickListener
            }
            // getOrNull turns an empty list into "null" in the part string rather than throwing.
            EventTracker.onEvent("common_click", hashMapOf("part" to "publicity_video_" + data.getOrNull(lastSelectPos)?.doctorId, "position" to "top_column", "element" to "listen_record"))
            NewH5Activity.start(this, H5Params(UrlConfig.h5BaseUrl() + "confideOrderList", null))
        }

        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.offscreenPageLimit = 1
        adapter = IntroAdapter(this, data, this)
        binding.viewPager.adapter = adapter

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Runs before lastSelectPos is overwritten, so the adapter receives the page being
                // left.
                adapter.onSelect(position, lastSelectPos)
                // With 10 items, moving from 8 to 9 loads more. The first selection at 0, with
                // lastSelectPos also 0, does not.
                if (position == data.size - 1) {
                    if (lastSelectPos < position) {
                        loadMore()
                    }
                }
                lastSelectPos = position
                EventTracker.onEvent("page_visit", hashMapOf("part" to "publicity_video_${data[position].doctorId}", "position" to "", "element" to ""))
            }

        })

        adapter.checkNetwork()

        binding.viewPager.setCurrentItem(initPos, false)

    }

    /**
     * Last selected pager position; it starts at 0 to match the pager's initial item.
     */
    private var lastSelectPos = 0

    /**
     * Not disposed means a request is in flight; RxJava marks it disposed after success or error,
     * so loadMore can run again.
     */
    private var disposable: Disposable? = null

    private fun loadMore() {
        // A request is still running
        if (disposable?.isDisposed == false) {
            return
        }
        if (noMoreData) {
            return
        }
        // Requests 10 items per page; results arrive on the main thread because they touch data
        // and the adapter.
        disposable = confideApi.recommendDoctor("${UrlConfig.apiBaseUrl()}auth/listen/nsearch?", page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == "200") {
                        page++

                        val showFree = ServiceLocator.getService(IUserService::class.java).isLogin().not()
                        it.data.body?.map {
                            VideoViewModel().mapOf(it).apply {
                                showFreeTag.set(showFree)
                            }
                        }?.let {
                            data.addAll(it)
                            // With 10 existing items and 10 new ones, this notifies from index 10
                            // with count 10.
                            adapter.notifyItemRangeInserted(data.size - it.size, it.size)
                        }

                        // Parses as (size ?: 0) == 0, so a null body also ends paging.
                        if (it.data.body?.size ?: 0 == 0) {
                            noMoreData = true
                        }
                    } else {
                        // page stays unchanged, so the next loadMore asks for the same page again.
                        ToastUtil3.showToast(it.msg)
                    }
                }, {
                    LogUtil.d(tag, it.message)
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending result from reaching the destroyed activity.
        disposable?.dispose()
    }

}
