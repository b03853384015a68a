/*
 * Shows the results of a combined search for one keyword. Setup reads the keyword, logs a tracking
 * event, and builds request parameters from the keyword and the current location. It then shows a
 * shimmer placeholder, asks the view model to search, and observes its LiveData to either fill the
 * adapter or show the empty view. The adapter is assigned before the observer is registered,
 * because the observer writes into it. onStop asks the adapter to stop any voice playback.
 */
package com.welreno.consultant.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter
import com.welreno.consultant.databinding.ConsultantActivityComprehensiveResultBinding
import com.welreno.consultant.viewmodel.ComprehensiveSearchResultViewModel
import com.welreno.ydlcommon.utils.ViewUtils
import bean.SearchResultItem
import location.LocationHelper

@Route(path = "/search/complex")
class ComprehensiveSearchResultActivity : BaseActivityWithViewBinding<ConsultantActivityComprehensiveResultBinding>() {
    /**
     * Assigned in initViewAndData, then used by the observer and by onStop.
     */
    private lateinit var mComprehensiveSearchResultAdapter: ComprehensiveSearchResultAdapter
    companion object Launcher{
        private const val KEY_WORDS = "keywords"
        /**
         * The keyword travels as the KEY_WORDS extra, which initViewAndData reads back.
         */
        fun start(context: Context, keyword: String) {
            context.startActivity(Intent(context, ComprehensiveSearchResultActivity::class.java).apply { putExtra(KEY_WORDS, keyword) })
        }
    }

    override fun getViewBinding(): ConsultantActivityComprehensiveResultBinding = ConsultantActivityComprehensiveResultBinding.inflate(LayoutInflater.from(this))

    private val mViewModel by viewModels<ComprehensiveSearchResultViewModel> {
        BaseViewModel.provideViewModel(ComprehensiveSearchResultViewModel(this))
    }

    override fun turnOnImmersiveStatusBar() = true

    override fun setStatusBarBlackFont() = true

    override fun initViewAndData(bundle: Bundle?) {
        // A missing extra, as when the screen is opened by route path without it, becomes an empty
        // string, so the label, the tracking event and the request still run.
        val keywords = intent.getStringExtra(KEY_WORDS) ?: ""
        binding.tvKeyWord.text = keywords
        EventTracker.onEvent("search_click", hashMapOf(
            "part" to "synthetical_search_result_page",
            "position" to "synthetical_screen",
            "element" to "search_button",
            "content" to keywords
        ))

        //<editor-fold desc="*****************初始化相关************">
        val data = arrayListOf<SearchResultItem>()
        // The observer keeps appending to this same list and passes it back through setNewData.
        mComprehensiveSearchResultAdapter = ComprehensiveSearchResultAdapter(data)
        binding.rvSearchResult.adapter = mComprehensiveSearchResultAdapter
        //</editor-fold>

        //<editor-fold desc="*****************收集请求数据************">
        val params = hashMapOf<String, String>().also {
            it["keywords"] = keywords
            // The city code is always sent, while map_coordinate is added only when a location
            // exists, formatted as longitude then latitude, e.g. "116.4,39.9".
            it["city_code"] = LocationHelper.getCityInfo().cityCode
            LocationHelper.getLocation()?.let { location ->
                it["map_coordinate"] = "${location.longitude},${location.latitude}"
            }
        }
        //</editor-fold>

        //<editor-fold desc="*****************请求网络************">
        ViewUtils.show(binding.shimmerLayout)
        // The shimmer shown just before this stays up until the first non-null result of any
        // status arrives.
        mViewModel.search(params)
        //</editor-fold>

        //<editor-fold desc="*****************开始观察数据************">
        mViewModel.mComprehensiveSearchResultsModelLD.observe(this) {
            // Null emissions are ignored, so the shimmer stays visible.
            it ?: return@observe
            ViewUtils.hide(binding.shimmerLayout)
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    // The AI tip shows only when the flag is exactly true; null data or false
                    // hides it.
                    if (it.data?.aiRecommendResult == true)
                        ViewUtils.show(binding.tvAiTip)
                    else
                        ViewUtils.hide(binding.tvAiTip)
                    // A null or empty list shows the no-data view and leaves the adapter
                    // untouched.
                    if (it.data?.listData.isNullOrEmpty()) {
                        ViewUtils.show(binding.llNoData)
                        ViewUtils.hide(binding.rvSearchResult)
                        return@observe
                    }
                    // Items are appended, so a second successful emission adds to the earlier
                    // results instead of replacing them.
                    data.addAll(it.data!!.listData)
                    // The flag is set before setNewData, so the rows bound by that call see the
                    // current value.
                    mComprehensiveSearchResultAdapter.aiRecommendResult = it.data!!.aiRecommendResult
                    mComprehensiveSearchResultAdapter.setNewData(data)

                }
                else -> {
                    // Any status other than SUCCESS is shown the same way as an empty result.
                    ViewUtils.show(binding.llNoData)
                    ViewUtils.hide(binding.rvSearchResult)
                }
            }
        }
        //</editor-fold>
        //重新搜索
        binding.llSearch.setOnClickListener {
           // Closing returns to the previous screen, where a new search can be typed.
           finish()
        }
        binding.tvCancelSearch.setOnClickListener {
            // Opens the main route first, then closes this screen.
            ARouter.getInstance().build("/main/main")
                .navigation()
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        mComprehensiveSearchResultAdapter?.checkAndStopPlayVoice()
    }
}
