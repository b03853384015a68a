/*
 * Adapter that shows one TopicTrendView per TopicBean held in the inherited mDataList. getView
 * first asks PatchProxy whether a patch is registered for method index 624. If one is, it returns
 * the patched result. Otherwise it reuses or creates a view and binds the item at position.
 */
package com.jalvitra.welreno.home.adpater

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.jalvitra.welreno.home.HomeTopicListItemView as TopicTrendView
import com.welreno.dynamic.model.TopicBean
import com.welreno.ydlcommon.adapter.CommonAdapter

class TopicTrendAdapter(val context: Activity) : CommonAdapter<TopicBean>() {
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(position, view, parent), this, changeQuickRedirect, false, 624, arrayOf(Int::class.java, View::class.java, ViewGroup::class.java), View::class.java)) {
            return com.meituan.robust.PatchProxy.accessDispatch(arrayOf(position, view, parent), this, changeQuickRedirect, false, 624, arrayOf(Int::class.java, View::class.java, ViewGroup::class.java), View::class.java) as View
        } else {
            var view = view
            // Only a null view creates a new instance, so recycled rows are reused; a recycled
            // view must be a TopicTrendView for the cast below.
            if (view == null) {
                view = TopicTrendView(context)
            }
            (view as TopicTrendView).setData(mDataList[position])
            return view
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
