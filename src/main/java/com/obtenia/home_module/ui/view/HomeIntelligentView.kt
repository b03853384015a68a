/*
 * Builds a card with a title that is set once at creation and a list of episode rows that initData
 * rebuilds on every call. Each row shows the item's title and host. A tap hands the item's url to
 * homeEvent, and does nothing when homeEvent is null.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welreno.home.R
import com.welreno.home.category.CategoryConfig
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.FmBean
import com.welreno.home.view.HomeCommonTitleView

/**
 * 首页心灵电台（FM）：标题加每期节目一行，点击节目按它的链接打开
 */
class HomeIntelligentView(private val mContext: Context, private var homeEvent: HomeEventListener?) : LinearLayout(mContext) {

    init {
        orientation = VERTICAL
        // RecyclerView layout params let the view be added directly as a RecyclerView item.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(mContext, R.layout.home_intelligent_view, this)
        findViewById<HomeCommonTitleView>(R.id.homeModuleIntelligentViewHomeCommonTitleView).setTitle(CategoryConfig.categories.getFmTitle())
    }

    fun initData(list: List<FmBean.Item>?) {
        val container = findViewById<LinearLayout>(R.id.homeModuleIntelligentViewAddLayout)
        // Old rows are removed first, so repeated calls don't stack rows; a null list leaves the
        // card empty.
        container.removeAllViews()
        list?.forEach { item ->
            val row = View.inflate(mContext, R.layout.home_intelligent_item_view, null)
            row.findViewById<TextView>(R.id.homeModuleIntelligentItemViewTitle).text = item.title
            // The host text goes into the view whose id ends in Hits.
            row.findViewById<TextView>(R.id.homeModuleIntelligentItemViewHits).text = item.host
            row.setOnClickListener { homeEvent?.onItemClick(item.url) }
            container.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
