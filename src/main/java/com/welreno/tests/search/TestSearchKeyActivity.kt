/*
 * Hosts the keyword search result screen: on first creation it reads a keyword from the launch
 * intent and adds a TestSearchKeyFragment that carries it in its arguments.
 */
package com.welreno.tests.search

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydlcommon.base.BaseMvpActivity
import com.welreno.tests.R
import contract.TestSearchView
import org.json.JSONObject
import status.StatusViewOptions

@Route(path = "/tests/search/result")
class TestSearchKeyActivity : BaseMvpActivity<TestSearchView, TestSearchPresenter>() {

    private var mKeyword: String? = null

    override fun getStatusViewOptions(): StatusViewOptions = StatusViewOptions(true, true)

    override fun layoutResId() = R.layout.tests_activity_test_key_search

    override fun createPresenter(): TestSearchPresenter = TestSearchPresenter()

    override fun initDataAndEvent() {
        // A re-created screen keeps its restored fragment.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        val fragment = TestSearchKeyFragment()
        val bundle = Bundle()
        // When a "routerParam" extra exists it takes precedence, and any plain "keyword" extra is
        // ignored.
        if (intent.hasExtra("routerParam")) {
            val routerParam = intent.getStringExtra("routerParam")
            if (routerParam != null) {
                // optString returns an empty string rather than null when the JSON lacks
                // "keyword".
                mKeyword = JSONObject(routerParam).optString("keyword")
            }
        } else {
            mKeyword = intent.getStringExtra("keyword")
        }
        // The fragment can still get a null keyword when neither extra supplied one.
        bundle.putString("keyword", mKeyword)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
    }

}
