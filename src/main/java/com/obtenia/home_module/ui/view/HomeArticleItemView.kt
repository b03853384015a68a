/*
 * Shows one row of the home article list. The row inflates its layout into itself with full-width
 * RecyclerView layout params. updateData binds an article bean's text, counts and image, and makes
 * a click report the article's link to the home event listener.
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
import com.obtenia.ydl_image.module.ImageLoader
import kotlinx.android.synthetic.main.home_module_article_item_view.view.*

class HomeArticleItemView(private val mContext: Context, private var homeEvent: HomeEventListener?) : LinearLayout(mContext) {

    init {
        initView()
    }

    private fun initView() {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(mContext, R.layout.home_module_article_item_view, this)
    }

    fun updateData(bean: HomeArticleBean.Bean?) {
        homeModuleArticleItemViewTitle.text = bean?.title
        homeModuleArticleItemViewContent.text = bean?.desc
        homeModuleArticleItemViewAuthor.text = bean?.name
        homeModuleArticleItemViewGreatNum.text = "${bean?.countOfFavorite}"
        homeModuleArticleItemViewLookNum.text = "${bean?.readNum}"
        ImageLoader.load(mContext, bean?.imgUrl, homeModuleArticleItemViewImg)
        // Each bind replaces the previous click handler, so a reused row reports the link of the
        // bean it was last bound to.
        setOnClickListener {
            homeEvent?.articleItemClick(bean?.gethUrl()!!)
        }
    }
    fun hideBottomLine()
    {
        // GONE also frees the line's space, so the last row ends without it.
        homeModuleArticleItemViewBottomLine.visibility = View.GONE
    }
}
