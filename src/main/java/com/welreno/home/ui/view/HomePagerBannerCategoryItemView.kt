/*
 * Lays out category cells in rows of COLUMNS inside a vertical layout. Each cell is inflated from
 * a layout, given its title and icon, and on click hands the category link to the listener.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obtenia.ydl_image.module.ImageLoader
import com.welreno.home.R
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.HomeHeaderBean

/**
 * 金刚区的一页：每行 5 个分类（图标加名称），点击按分类链接跳转
 */
class HomePagerBannerCategoryItemView(context: Context, private val listener: HomeEventListener) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun bindItems(items: List<HomeHeaderBean.AskCategoryItem>) {
        // Clears the previous rows, so binding again does not append to them.
        removeAllViews()
        var row: LinearLayout? = null
        items.forEachIndexed { index, item ->
            if (index % COLUMNS == 0) {
                row = LinearLayout(context)
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            val cell = LayoutInflater.from(context).inflate(R.layout.home_category_list_item, row, false)
            cell.findViewById<TextView>(R.id.category_text).text = item.title
            ImageLoader.with(context).load(item.icon).into(cell.findViewById<ImageView>(R.id.category_img))
            // A null linkUrl makes the cell do nothing on click.
            cell.setOnClickListener { item.linkUrl?.let { listener.openUrl(it) } }
            // Index 0 always creates a row first, so row is non-null here.
            row!!.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    companion object {
        const val COLUMNS = 5
    }
}
