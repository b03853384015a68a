/*
 * Builds the home article section as a title header from the inflated layout followed by one
 * HomeArticleItemView per article. initData compares the new list's size with the cached copy.
 * When the size differs, updateHomeArticleItemViewNumber resizes the rows. It then rebinds every
 * row and hides the bottom line of the last child. Clicks on the header and on the rows go to the
 * shared home event listener.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.obtenia.home_module.R
import com.welreno.home.event.HomeEventListener
import com.obtenia.home_module.model.bean.HomeArticleBean
import kotlinx.android.synthetic.main.home_module_article_view.view.*

class HomeArticleView(private val mContext: Context, private var homeEvent: HomeEventListener?) : LinearLayout(mContext) {

    // Only its size is read, to decide whether rows must be added or removed.
    private var cacheList = arrayListOf<HomeArticleBean.Bean>()

    init {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(mContext, R.layout.home_module_article_view, this)
        homeModuleArticleViewHomeCommonTitleView.setTitle("文章·阅读")
        homeModuleArticleViewHomeCommonTitleView.setOnClickListener { homeEvent?.articleMoreClick() }
    }

    fun initData(list: List<HomeArticleBean.Bean>?) {
        val cacheSize = cacheList.size
        // A null list is treated as empty. Views are rebuilt only when the size changes; with the same
        // size the existing items are just rebound.
        if (list == null || cacheSize != list.size) {
            cacheList.clear()
            cacheList.addAll(list.orEmpty())
            updateHomeArticleItemViewNumber()
        }

        for (i in 0 until childCount) {
            val children = getChildAt(i)
            if (children is HomeArticleItemView) {
                // 第一个子View是标题，所以数据下标要减一
                children.updateData(list!![i - 1])

                if (i == childCount - 1) {
                    children.hideBottomLine()
                }
            }
        }
    }

    private fun updateHomeArticleItemViewNumber() {
        // Item rows are counted as all children except the header; e.g. with 3 articles and only
        // the header present, the count starts at 0 and three rows are added, giving 4 children.
        var childCount = childCount - 1
        while (cacheList.size > childCount) {
            addView(HomeArticleItemView(mContext, homeEvent))
            childCount++
        }

        while (cacheList.size < childCount) {
            // Rows are removed from the end, stopping at any non-item child so the header stays;
            // e.g. 1 article with 4 children drops two rows.
            if (getChildAt(childCount) is HomeArticleItemView) {
                removeViewAt(childCount)
                childCount--
            } else {
                break
            }
        }
    }
}
