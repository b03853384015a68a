/*
 * Adds a bottom gap of mSpace pixels below RecyclerView items and reads the shared category
 * configuration to decide which positions skip it. Header items get no gap when a static item type
 * is configured. Other items lose the gap at the final two positions when a last static item type
 * exists.
 */
package com.welreno.home.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.home.category.CategoryConfig

/**
 * 底部间隔样式
 */
class HomeSpaceItemDecoration(var mSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // If an installed Robust patch reports the call as supported, the patch has handled it and
        // this body is skipped.
        if (PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, changeQuickRedirect, false, 18154, arrayOf<Class<*>>(Rect::class.java, View::class.java, RecyclerView::class.java, RecyclerView.State::class.java), Void.TYPE).isSupported) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)
        val type = parent.adapter!!.getItemViewType(index)
        if (type == CategoryConfig.categories.headerItemType) {
            if (type == -1 || CategoryConfig.categories.staticItemType != null) {
               return
            }
        } else {
            // 存在底部视图时，最后两项不留间隔
            if (CategoryConfig.categories.lastStaticItemType != null) {
                // With 10 items, positions 9 and 8 return here and outRect is left untouched.
                if (index == parent.adapter!!.itemCount - 1) {
                    return
                } else if (index == parent.adapter!!.itemCount - 2) {
                    return
                }
            }
        }
        outRect.bottom = mSpace
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
