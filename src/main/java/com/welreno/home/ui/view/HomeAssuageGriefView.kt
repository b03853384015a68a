/*
 * Shows a titled vertical list of assuage-grief entries. The inflated layout supplies a title view
 * whose clicks go to the listener, and one HomeAssuageGriefItemView per item is appended after it.
 * setItems keeps the number of item views in step with the list through updateItemViews, then
 * binds each item view to the item one position before it, passing the page along.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welreno.home.R
import com.welreno.home.category.CategoryConfig
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.AskBean
import kotlinx.android.synthetic.main.home_assuage_grief_view.view.*

class HomeAssuageGriefView(private val mContext: Context, private var listener: HomeEventListener?) : LinearLayout(mContext) {
    // Holds the last list given to setItems; only its size is compared, to decide whether item
    // views must be added or removed.
    private val items = arrayListOf<AskBean.AssuageGriefItem>()

    init {
        initViews()
    }

    private fun initViews() {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(mContext, R.layout.home_assuage_grief_view, this)
        homeModuleAssuageGriefViewHomeCommonTitleView.setTitle(CategoryConfig.categories.getAssuageGriefTitle())
        homeModuleAssuageGriefViewHomeCommonTitleView.setOnClickListener {
            listener?.onAssuageGriefTitleClick()
        }
    }

    private fun updateItemViews() {
        // Starts at the number of item views, counting one non-item child ahead of them. With the
        // title plus 5 items and 3 wanted, i = 5 and the second loop removes children 5 and 4,
        // stopping at 3. Growing from 3 to 5 instead adds two views and ends with i = 5.
        var i = childCount - 1
        while (i < items.size) {
            this.addView(HomeAssuageGriefItemView(mContext, listener))
            i++
        }
        while (items.size < i && getChildAt(i) is HomeAssuageGriefItemView) {
            removeViewAt(i)
            i--
        }
    }


    fun setItems(page: Int, items: MutableList<AskBean.AssuageGriefItem>?) {
        // A null list leaves the current views and bindings untouched.
        if (items == null) {
            return
        }
        if (this.items.size != items.size) {
            this.items.clear()
            this.items.addAll(items)
            updateItemViews()
        }
        // The inclusive range also visits index childCount, where getChildAt yields null and the
        // type check skips it.
        for (i in 0..childCount) {
            val itemView = getChildAt(i)
            if (itemView !is HomeAssuageGriefItemView) {
                continue
            }
            // item views follow the inflated title, hence the offset of one
            val itemIndex = i - 1
            if (itemIndex >= items.size) {
                continue
            }
            itemView.bindData(items[itemIndex], page, itemIndex)
        }
    }
}
