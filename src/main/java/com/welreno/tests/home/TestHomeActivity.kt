/*
 * Builds the test home page as a plain vertical list of text rows. On creation the model's
 * sections are fetched off the main thread, reshaped by TestHomeUtils.resetData and kept in
 * sections, and the daily-change button fetches one replacement section and swaps it in by type.
 * Each change redraws the whole list through showSections, and a tapped row opens the test through
 * the tests module's service. Both subscriptions go into one CompositeDisposable that is cleared
 * on destroy, so no callback touches the views afterwards.
 */
package com.welreno.tests.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.tests.R
import com.welreno.tests.api.service.ITestsApiService
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.contract.ITestHomeContract
import com.welreno.tests.home.model.TestHomeModelImpl
import com.welreno.tests.home.utils.TestHomeUtils
import com.welreno.ydlcommon.remind.ToastHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 测评主页：按分区列出测评（推荐测评只列第一页），点一项打开测评介绍；每日精选可以换一换
 */
@Route(path = "/ceshi/home")
class TestHomeActivity : AppCompatActivity() {

    private val model: ITestHomeContract.Model = TestHomeModelImpl()
    private val disposables = CompositeDisposable()
    private var sections: MutableList<TestHomeDataBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tests_activity_test_home)
        findViewById<View>(R.id.tests_home_daily_change).setOnClickListener { dailyChange() }
        disposables.add(model.newHomeRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Kept mutable because dailyChange replaces sections by index.
                    sections = TestHomeUtils.resetData(it).toMutableList()
                    showSections()
                }, { ToastHelper.show(it.message ?: "") }))
    }

    /** 换来的每日精选替换同类型的分区 */
    private fun dailyChange() {
        disposables.add(model.dailyChange()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ daily ->
                    val index = sections.indexOfFirst { it.type == daily.type }
                    // When no shown section has the daily section's type, the new data is dropped
                    // and nothing is redrawn.
                    if (index != -1) {
                        sections[index] = daily
                        showSections()
                    }
                }, { ToastHelper.show(it.message ?: "") }))
    }

    private fun showSections() {
        val list = findViewById<LinearLayout>(R.id.tests_home_list)
        // Rows are rebuilt from scratch; without clearing, each redraw would append a second copy.
        list.removeAllViews()
        sections.forEach { section ->
            val body = section.body ?: emptyList()
            // 推荐测评拆开后每项一个分区，标题只跟在第一项前
            if (section.type != 11 || body.firstOrNull()?.recommendIsFirst == true) {
                // A section without a head or a head title adds no heading row.
                section.head?.title?.let { list.addView(text(it, 18f)) }
            }
            body.forEach { item ->
                val row = text("${item.title}  ${TestHomeUtils.getHits(this, item.hits)}", 15f)
                row.setOnClickListener {
                    // Rows whose item has no id ignore taps.
                    item.id?.let { ServiceLocator.get(ITestsApiService::class.java).testDetailH5(it) }
                }
                list.addView(row)
            }
        }
    }

    private fun text(content: String, size: Float): TextView {
        val view = TextView(this)
        view.text = content
        view.textSize = size
        // Padding is in pixels, so its size differs between screen densities.
        view.setPadding(32, 20, 32, 20)
        return view
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
