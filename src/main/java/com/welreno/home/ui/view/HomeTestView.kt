/*
 * Builds the home test module: a title bar whose click asks the listener for more items, above a
 * container that holds one row per TestItem. bindItems copies the list into items and rebuilds the
 * rows only when the count changes, then binds every row. updateItemViews grows or shrinks the
 * container so that the first child is a HomeTestTopItemView card and the rest are
 * HomeTestItemView rows.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.burypointlib.BuryPointClickAgent
import com.welreno.home.R
import com.welreno.home.category.CategoryConfig
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.TestItem
import com.welreno.home.view.HomeCommonTitleView

/**
 * 测试首页模块
 */
class HomeTestView(private val mContext: Context, private var listener: HomeEventListener?) : LinearLayout(mContext) {

    /**
     * Copy of the last bound list, whose size decides how many rows updateItemViews keeps.
     */
    private val items = ArrayList<TestItem>()

    init {
        initView()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18167, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(mContext, R.layout.home_test_view, this)
        findViewById<HomeCommonTitleView>(R.id.homeModuleIntelligentViewHomeCommonTitleView).setTitle(CategoryConfig.categories.getTestTitle())
        findViewById<HomeCommonTitleView>(R.id.homeModuleIntelligentViewHomeCommonTitleView).setOnClickListener(object : OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 18172, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                BuryPointClickAgent.onClick(v)
                listener?.onMoreClick()
            }
        })
    }

    fun bindItems(list: List<TestItem>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 18168, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        if (list != null) {
            // Only the count is compared, so a new list of the same length reuses the existing
            // rows and is only rebound below.
            if (items.size != list.size) {
                items.clear()
                items.addAll(list)
                updateItemViews()
            }
            for (i in 0 until findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).childCount) {
                val item = findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).getChildAt(i)
                if (item is HomeTestItemView) {
                    // Child 1 is the first normal row under the top card, so it gets a 16 dp gap
                    // above it.
                    if (i == 1) {
                        item.applyTopMargin()
                    }
                    // The last flag hides the divider under the final row; with 4 items, child 3
                    // gets true.
                    list[i].let { item.bindData(it, i == list.size - 1) }
                } else if (item is HomeTestTopItemView) {
                    list[i].let { item.bindData(it) }
                }
            }

        }
    }

    /**
     * 按数据条数增删子视图：第一项为大图样式，其余为普通条目
     */
    private fun updateItemViews() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18169, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        var childCount = findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).childCount
        // Adding 3 items to an empty container creates the top card at index 0 and then normal
        // rows at indexes 1 and 2.
        while (items.size > childCount) {
            if (childCount == 0) {
                findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).addView(HomeTestTopItemView(mContext, listener))
            } else {
                findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).addView(HomeTestItemView(mContext, listener))
            }
            childCount++
        }
        // Removal stops at the first trailing child that is neither row type, so any other views
        // at the end of the container are left in place.
        while (items.size < childCount &&
                (findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).getChildAt(childCount - 1) is HomeTestItemView ||
                        findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).getChildAt(childCount - 1) is HomeTestTopItemView)) {
            findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout).removeViewAt(childCount - 1)
            childCount--
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
