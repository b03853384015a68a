/*
 * Builds a horizontal bar of filter tabs, one child view for each ConfideFilterBean. bindFilters
 * adds children until they match the list, and bindFilterItem stores each bean as a tag under
 * R.id.tv_title. A tab's title is highlighted when any option in its groups is selected. A click
 * reads the bean back from the tag and dispatches it by filterType to the FilterClickListener set
 * through setFilterClick; if no listener is set, the click is dropped.
 */
package com.obtenia.confide.home.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.obtenia.confide.R
import com.obtenia.confide.home.bean.ConfideFilterBean
import com.obtenia.ydlcommon.utils.ScreenUtils

import com.welreno.common.tools.DimenUtils

class ConfideNewHomeFilterView: LinearLayout {
    
    /**
     * Two-argument form used for XML inflation; it passes 0 as the default style.
     */
    constructor(mContext: Context, attrs: AttributeSet): this(mContext, attrs, 0)
    
    
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int):
            super(mContext, attrs, defStyleAttr) {
        // The bar spans the full screen width and is 42dp tall.
        layoutParams = ViewGroup.LayoutParams(ScreenUtils.screenWidth, DimenUtils.dpToPx(42f).toInt())
        orientation = HORIZONTAL

    }
    
    fun bindFilterItem(view: View, bean: ConfideFilterBean) {
        view.setTag(R.id.tv_title, bean)
        val titleView = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val iconView = view.findViewById<ImageView>(R.id.iv_icon)
        titleView.text = bean.filterName
        // The title's original colors are saved under the R.id.iv_icon tag on the first bind, so a
        // later rebind without any selection restores them after a green highlight.
        val defaultColors = titleView.getTag(R.id.iv_icon) as? ColorStateList
            ?: titleView.textColors.also { titleView.setTag(R.id.iv_icon, it) }
        titleView.setTextColor(defaultColors)
        iconView.setImageResource(R.drawable.platform_arrow_drop_down_un)
        //存在已经选中的选项时高亮标题
        bean.group?.let {
            // Every node in every group is checked; any node with select true turns the title
            // green and switches to the active arrow.
            for (bean in it) {
                val data = bean.data
                if (data != null) {
                    for (cnode in data) {
                        if (cnode.select) {
                            titleView.setTextColor(Color.parseColor("#54cd9f"))
                            iconView.setImageResource(R.drawable.platform_arrow_drop_down_en)
                        }
                    }
                }
            }
        }
        view.setOnClickListener {
            onItemClick(this, view, it)
        }
    }

    fun addFilterItem() {
        val view = LayoutInflater.from(context).inflate(R.layout.confide_filter_item_view, this, false)
        view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.platform_arrow_drop_down_un)
        addView(view)
    }

    /**
     * Returns the first child whose stored bean has the given filterType, or null if none matches.
     */
    fun findItemByType(type: Int): View? {
        for (index in 0..childCount - 1) {
            val view = getChildAt(index)
            val bean = view.getTag(R.id.tv_title) as ConfideFilterBean
            if (bean.filterType == type) {
                return view
            }
        }
        return null
    }

    /**
     * A null or empty list leaves the bar unchanged. Children are only added, never removed: with
     * three models and no children, each index adds one view and then binds it.
     */
    fun bindFilters(models: List<ConfideFilterBean>?) {
        if (models != null && models.isNotEmpty()) {
            visibility = VISIBLE
            for (index in 0..models.size - 1) {
                if (childCount == 0) {
                    addFilterItem()
                } else {
                    if (index > childCount - 1) {
                        addFilterItem()
                    }
                }
                if (index < childCount) {
                    val view = getChildAt(index)
                    bindFilterItem(view, models[index])
                }
            }

        }
    }

    fun dispatchFilterClick(bean: ConfideFilterBean?) {
        if (bean == null) {
            return
        }
        // Only types 1 to 4 are dispatched; other types, or a missing listener, do nothing.
        when(bean.filterType) {
            1 ->{
                filterClick?.onTypeOneClick(bean)
            }
            2 ->{
                filterClick?.onTypeTwoClick(bean)
            }
            3 ->{
                filterClick?.onTypeThreeClick(bean)
            }
            4 ->{
                filterClick?.onTypeFourClick(bean)
            }
        }

    }

    private fun onItemClick(parent: ConfideNewHomeFilterView, filterView: View, view: View) {
        val bean = filterView.getTag(R.id.tv_title) as ConfideFilterBean
        parent.dispatchFilterClick(bean)
    }
    
    private var filterClick: FilterClickListener? = null

    fun setFilterClick(click: FilterClickListener) {
        filterClick = click
    }
    
    interface FilterClickListener {

        fun onTypeOneClick(bean: ConfideFilterBean)

        fun onTypeTwoClick(bean: ConfideFilterBean)

        fun onTypeThreeClick(bean: ConfideFilterBean)

        fun onTypeFourClick(bean: ConfideFilterBean)

    }
    

}
