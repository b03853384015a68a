/*
 * Supplies a two-row block for a sectioned RecyclerView adapter on the confide home list. Row 0 is
 * a ConfideHomeFilterView, built with the contract view and filled from the ConfideHomeDataBean
 * passed to setData. Row 1 is a thin divider line. The adapter asks getItemViewType for each
 * position, claims types through isBelongTo, builds rows in onCreateViewHolder and fills them in
 * bindViewHolder, so setData must be called before the filter row is bound. The most recently
 * created filter holder is kept so callers can reach the live filter view, and several methods
 * first let an installed Robust patch take over the call.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.widget.ConfideHomeFilterView
import com.welreno.ydlcommon.adapter.section.Section

class ConfideHomeFilterSection(context: Context,view:IConfideHomeContract.View) : Section<RecyclerView.ViewHolder>(0) {
    var context: Context=context
        set(context) {
            if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4283, arrayOf<Class<*>>(Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4283, arrayOf<Class<*>>(Context::class.java), Void.TYPE)
            } else {
                field = context
            }
        }
    /**
     * Contract view handed to each new ConfideHomeFilterView; replacing it affects only filter
     * rows created afterwards, not one already built.
     */
    var view:IConfideHomeContract.View=view
        set(view) {
            if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 4284, arrayOf<Class<*>>(IConfideHomeContract.View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 4284, arrayOf<Class<*>>(IConfideHomeContract.View::class.java), Void.TYPE)
            } else {
                field = view
            }
        }

    /**
     * Sub-type code combined with the section id so the divider row gets a view type different
     * from the filter row.
     */
    private val FOOTER = 200
    /**
     * Null until setData runs; bindViewHolder force-unwraps it, so binding the filter row before
     * setData throws a NullPointerException.
     */
    private var data: ConfideHomeDataBean? = null

    override fun getSectionId(): Int {
        return 10004
    }

    /**
     * Position 1 maps to combineType(10004, FOOTER) and any other position, in practice 0, maps to
     * the bare section id 10004; the patch check runs first.
     */
    override fun getItemViewType(position: Int): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(Integer.valueOf(position)), this, changeQuickRedirect, false, 4278, arrayOf<Class<*>>(Int::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(Integer.valueOf(position)), this, changeQuickRedirect, false, 4278, arrayOf<Class<*>>(Int::class.java), Int::class.java) as Int
        } else if (isFooterType(position)) {
            return combineType(10004, FOOTER)
        }
        return 10004
    }

    /**
     * Only stores the bean and triggers no refresh, so the filter row shows new data only once the
     * adapter binds it again.
     */
    fun setData(data: ConfideHomeDataBean) {
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 4279, arrayOf<Class<*>>(ConfideHomeDataBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 4279, arrayOf<Class<*>>(ConfideHomeDataBean::class.java), Void.TYPE)
        } else {
            this.data = data
        }
    }

    /**
     * The divider holder needs nothing here because its look is fixed at creation; a filter holder
     * gets the current bean pushed into its view on every bind.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (PatchProxy.isSupport(arrayOf(holder, Integer.valueOf(position)), this, changeQuickRedirect, false, 4280, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, Integer.valueOf(position)), this, changeQuickRedirect, false, 4280, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Int::class.java), Void.TYPE)
        } else if (holder is ConfideHomeFilterSection.FilterViewHolder) {
            holder.filterView.initData(data!!)
        } else if (holder is ConfideHomeFilterSection.FooterViewHolder) {
        }
    }

    /**
     * Always two rows, filter plus divider, whether or not data has been set.
     */
    override fun getTotalDataNum(): Int {
        return 2
    }

    override fun isHeadType(position: Int): Boolean {
        return false
    }

    /**
     * Only index 1 counts as a footer, which is what makes the second row the divider.
     */
    override fun isFooterType(position: Int): Boolean {
        return position == 1
    }

    /**
     * Returns the holder from the most recent filter-row creation, or null if no filter row has
     * been created yet.
     */
    fun getFilterViewHolder(): FilterViewHolder? {
        return mFilterViewHolder
    }

    private var mFilterViewHolder: FilterViewHolder? = null
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 4281, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), RecyclerView.ViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 4281, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), RecyclerView.ViewHolder::class.java) as RecyclerView.ViewHolder
        } else {
            // Compares against the same combined value that getItemViewType gives position 1;
            // every other type falls through to building a filter row.
            if (viewType == combineType(10004, FOOTER)) {
                // Divider is 0.5dp tall and spans the full width minus 15dp on each side, with
                // both sizes converted to pixels by dip2px.
                val p = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(0.5f))
                val margin = RxImageTool.dip2px(15f)
                p.setMargins(margin, 0, margin, 0)
                val view = View(context)
                view.setBackgroundColor(context.resources.getColor(R.color.confidehome_filters_line))
                view.layoutParams = p
                return FooterViewHolder(view)
            }
            val filterView = ConfideHomeFilterView(context,view)
            // Overwrites the stored holder, so if the list creates the filter row more than once,
            // only the newest one is reachable through getFilterViewHolder.
            mFilterViewHolder = FilterViewHolder(filterView)
            return mFilterViewHolder!!
        }
    }

    /**
     * Holds the filter view so that bindViewHolder can hand it the data bean.
     */
    class FilterViewHolder(filterView: ConfideHomeFilterView) : android.support.v7.widget.RecyclerView.ViewHolder(filterView) {
        var filterView: ConfideHomeFilterView = filterView
            set(filterView) {
                if (PatchProxy.isSupport(arrayOf(filterView), this, changeQuickRedirect, false, 4276, arrayOf<Class<*>>(ConfideHomeFilterView::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(filterView), this, changeQuickRedirect, false, 4276, arrayOf<Class<*>>(ConfideHomeFilterView::class.java), Void.TYPE)
                } else {
                    field = filterView
                }
            }

        /**
         * Static slot that Robust fills when a patch for this class is loaded; while it stays
         * null, the patch checks fall through to the normal code.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    class FooterViewHolder(footerView: View) : android.support.v7.widget.RecyclerView.ViewHolder(footerView) {
        var footerView: View= footerView
            set(footerView) {
                if (PatchProxy.isSupport(arrayOf(footerView), this, changeQuickRedirect, false, 4277, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(footerView), this, changeQuickRedirect, false, 4277, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                } else {
                    field = footerView
                }
            }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Matches by decimal prefix rather than by equality, so this section claims 10004 and also any
     * longer number starting with those digits, such as 100042.
     */
    override fun isBelongTo(viewType: Int): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any>(Integer.valueOf(viewType)), this, changeQuickRedirect, false, 4282, arrayOf<Class<*>>(Int::class.java), Boolean::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(Integer.valueOf(viewType)), this, changeQuickRedirect, false, 4282, arrayOf<Class<*>>(Int::class.java), Boolean::class.java) as Boolean
        } else viewType.toString().startsWith(10004.toString())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
