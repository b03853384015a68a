/*
 * Hosts ExpertCategoryFilterFragment in single-select mode and turns the first chosen tag into
 * navigation to the expert list, then closes itself. It also wires the back button, the
 * customer-service entry, the consultation-guide web page and the search bar. A page visit is
 * logged on each resume.
 */
package com.welreno.consultant

import android.annotation.SuppressLint
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.obtenia.ydlcommon.utils.Analytics
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import config.UrlConfig
import model.ExpertCategoryItem
import helper.P2PXiaoYiHelper
import listener.FilterCallback
import status.StatusViewOptions
import com.welreno.ydlcommon.utils.ViewUtils

@Route(path = "/consult/eightcategory")
class ExpertEightCategoryActivity : BaseActivity() {
    override fun layoutResId() = R.layout.consultant_layout_eight_category
    override fun getStatusViewOptions() = StatusViewOptions(true, true)
    @SuppressLint("CheckResult")
    override fun initDataAndEvent() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val childFragmentManager = supportFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        // A fragment already held in the container is reused instead of creating a new one, and
        // the callback below is attached to whichever instance is used.
        val filterFragment = childFragmentManager.findFragmentById(R.id.eight_view_ll) as? ExpertCategoryFilterFragment
                ?: ExpertCategoryFilterFragment(true)
        filterFragment.setOnCategorySelectCompleteListener(object : FilterCallback {
            override fun onFilterReset() {
                // 这里不做任何处理
            }

            override fun onFilterSelectCompleted(resultList: ArrayList<ExpertCategoryItem>, searchContent: ArrayList<String>?) {
                if (resultList.isNotEmpty()) {
                    // An "all" child carries its parent's name, set by the fragment, so the title
                    // becomes the parent category; any other tag uses its own name.
                    val parentTagName = if (resultList[0].selectMode == "all") resultList[0].parentTagName else resultList[0].name
                    val params = HashMap<String, String>()
                    params["part"] = "search_sort_page"
                    params["position"] = "tag_list"
                    params["element"] = "tag"
                    // The tag and name are sent as one-element JSON-style arrays; for example, id
                    // 12 with title X gives ["12"] and ["X"].
                    params["tag"] = "[\"${resultList[0].id}\"]"
                    params["name"] = "[\"$parentTagName\"]"
                    EventTracker.onEvent("tag_click", params)
                    ARouter.getInstance()
                            .build("/consult/list")
                            .withInt("showType", 0)
                            .withString("cateId", resultList[0].id)
                            .withString("cateTitle", parentTagName)
                            .withString("headerPage", "ydl_user_main_page")
                            .withString("headerPosition", "sudokus_position")
                            .navigation()
                    // Closes this picker after navigating, so back from the list does not return
                    // here.
                    finish()
                }
            }
        })
        // The fragment is added only when not yet attached, but the transaction is committed
        // either way.
        if (!filterFragment.isAdded) transaction.add(R.id.eight_view_ll, filterFragment)
        transaction.commit()

        findViewById<ImageButton>(R.id.btn_back).setOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.btn_call).setOnClickListener {
            //埋点
            Analytics.trackEvent("app_consult_list_page|app_consult_list_online_customer_click")
            P2PXiaoYiHelper.startP2PXiaoYi(this@ExpertEightCategoryActivity)
        }

        findViewById<TextView>(R.id.tv_guide).setOnClickListener {
            //埋点
            Analytics.trackEvent("app_consult_list_page|app_consult_list_consult_guide_click ")
            // The guide page address is built from the configured base URL plus a fixed path and
            // opened with the menu shown.
            val url: String = UrlConfig.getBaseUrl() + "help/consultation/"
            val params = H5Params(url, "咨询指南")
            params.isShowMenu = true
            NewH5Activity.start(this@ExpertEightCategoryActivity, params)
        }
        ViewUtils.initSearchMarquee(findViewById(R.id.mv_search_content))
        ViewUtils.initSearchText(findViewById(R.id.tv_search_content))

        // Opens hot search, passing along whatever text the search field currently shows.
        findViewById<LinearLayout>(R.id.rl_search).setOnClickListener { view ->
            ARouter.getInstance().build("/consult/hot_search_old")
                    .withString("hot_search_doctor_name", findViewById<TextView>(R.id.tv_search_content).text.toString())
                    .navigation()
        }
    }

    /**
     * Logs a page visit on every return to the foreground, not just on first creation.
     */
    override fun onResume() {
        super.onResume()
        val params = HashMap<String, String>()
        params["part"] = "search_sort_page"
        params["position"] = ""
        params["element"] = ""
        EventTracker.onEvent("page_visit", params)

    }
}
