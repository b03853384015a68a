/*
 * Supplies the rows for one section of a Section-based RecyclerView adapter: an optional head row,
 * one listen-and-found row and an optional footer row. Which rows exist depends on the head and
 * footer of the bean stored by setData. getTotalDataNum and isFooterType derive the row count and
 * the last position from that bean, and getItemViewType maps each position to a plain or combined
 * view type. onCreateViewHolder turns those types back into holders built with the shared context
 * and confideHomeEvent, and bindViewHolder then pushes the same bean into the head or listen view.
 * setData must run before any bind, since binding dereferences the bean with !!.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeFooterView
import com.welreno.phonecall.home.widget.ConfideHomeHeadView
import com.welreno.phonecall.home.widget.ConfideHomeListenAndFoundView
import com.welreno.ydlcommon.adapter.section.Section

/**
 * Section for the head row, the listen-and-found row and the footer row. Rows depend on the bean
 * passed to setData; before that call, only one row is counted.
 */
class ConfideHomeListenAndFoundSection(context: Context, view: IConfideHomeContract.View, confideHomeEvent: IConfideHomeEvent) : Section<RecyclerView.ViewHolder>(0) {
    companion object {
        // Hotfix redirect consulted before each patched method runs
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each setter here follows one pattern: when PatchProxy.isSupport reports a redirect for its
     * method id, the value goes to accessDispatch and the backing field is left unchanged;
     * otherwise the field is assigned.
     */
    var context: Context = context
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 4297, arrayOf(Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 4297, arrayOf(Context::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var view: IConfideHomeContract.View = view
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 4298, arrayOf(IConfideHomeContract.View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 4298, arrayOf(IConfideHomeContract.View::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var confideHomeEvent: IConfideHomeEvent = confideHomeEvent
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 4299, arrayOf(IConfideHomeEvent::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 4299, arrayOf(IConfideHomeEvent::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    /**
     * Holds the most recently created listen view. Each listen holder creation overwrites it.
     */
    private var confideHomeListenAndFoundView: ConfideHomeListenAndFoundView? = null
    /**
     * HEADER and FOOTER are passed to combineType together with 10006 in both getItemViewType and
     * onCreateViewHolder, so the two sides stay in step only while both read these fields.
     */
    private val HEADER = 200
    private val FOOTER = 300

    override fun getSectionId(): Int {
        return 10002
    }

    /**
     * Null until setData runs; getTotalDataNum, isHeadType and isFooterType treat null like a bean
     * with no head and no footer, so the section still reports its single listen row.
     */
    private var data: ConfideHomeDataBean? = null

    /**
     * Only replaces the bean reference and does not itself notify the adapter; the row count and
     * the types are read again from the bean on each later call.
     */
    fun setData(data: ConfideHomeDataBean) {
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 4290, arrayOf(ConfideHomeDataBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 4290, arrayOf(ConfideHomeDataBean::class.java), Void.TYPE)
            return
        }
        this.data = data
    }

    /**
     * Dispatches on holder class rather than position: head and listen holders both get the whole
     * bean through initData. Footer holders match neither branch, since both nested holder classes
     * are final, so they are left unbound here. Throws NullPointerException through !! if setData
     * has not been called.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 4291, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 4291, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        if (holder is HeadViewHolder) {
            holder.confideHeadView.initData(data!!)
        } else if (holder is ConfideHomeListenAndFoundViewHolder) {
            holder.confideHomeListenAndFoundView.initData(data!!)
        }
    }

    override fun getTotalDataNum(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4292, arrayOf<Class<*>>(), Integer::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4292, arrayOf<Class<*>>(), Integer::class.javaPrimitiveType) as Int
        }
        // One row for the listen view, plus one for a head and one for a footer. For example:
        // neither gives 1, head only gives 2, footer only gives 2, head and footer give 3.
        var number = 1
        if (null != data?.head) {
            number++
        }
        if (null != data?.footer) {
            number++
        }
        return number
    }

    override fun getItemViewType(position: Int): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(position), this, changeQuickRedirect, false, 4293, arrayOf(Int::class.javaPrimitiveType), Integer::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(position), this, changeQuickRedirect, false, 4293, arrayOf(Int::class.javaPrimitiveType), Integer::class.javaPrimitiveType) as Int
        }
        // Only position 0 with a non-null head gets the header type and only the last row with a
        // non-null footer the footer type. Every other position gets plain 10006.
        var isHeadType = isHeadType(position)
        // With both head and footer set there are three rows: position 0 gives combineType(10006,
        // HEADER), position 1 gives plain 10006, and position 2 gives combineType(10006, FOOTER).
        if (isHeadType) {
            return combineType(10006, HEADER)
        } else if (isFooterType(position)) {
            return combineType(10006, FOOTER)
        } else {
            return 10006
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (PatchProxy.isSupport(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 4294, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), RecyclerView.ViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 4294, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), RecyclerView.ViewHolder::class.java) as RecyclerView.ViewHolder
        }
        // Must build the types the same way getItemViewType does, or the header and footer fall
        // through to the listen view branch.
        if (viewType == combineType(10006, HEADER)) {
            // Head and footer views are built from the shared context and event handler; parent is
            // not passed to any view constructor.
            return HeadViewHolder(ConfideHomeHeadView(context, confideHomeEvent))
        } else if (viewType == combineType(10006, FOOTER)) {
            // Uses the holder class declared in ConfideHomeFooterSection instead of a nested one.
            return ConfideHomeFooterSection.FooterViewHolder(ConfideHomeFooterView(context, confideHomeEvent))
        } else {
            // Every type that is not a combined header or footer type gets a listen view, not
            // just 10006.
            confideHomeListenAndFoundView = ConfideHomeListenAndFoundView(context, confideHomeEvent)
            return ConfideHomeListenAndFoundViewHolder(confideHomeListenAndFoundView!!)
        }
    }

    override fun isBelongTo(viewType: Int): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(viewType), this, changeQuickRedirect, false, 4295, arrayOf(Int::class.javaPrimitiveType), java.lang.Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(viewType), this, changeQuickRedirect, false, 4295, arrayOf(Int::class.javaPrimitiveType), java.lang.Boolean::class.javaPrimitiveType) as Boolean
        }
        // Ownership is tested by decimal prefix, not equality. For example, 10006 and 100061 both
        // match, but 10002 does not. The header and footer types are claimed only if combineType
        // keeps that leading digit string.
        var isBelong = viewType.toString().startsWith(10006.toString())
        return isBelong
    }

    override fun isHeadType(position: Int): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(position), this, changeQuickRedirect, false, 4296, arrayOf(Int::class.javaPrimitiveType), java.lang.Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(position), this, changeQuickRedirect, false, 4296, arrayOf(Int::class.javaPrimitiveType), java.lang.Boolean::class.javaPrimitiveType) as Boolean
        }
        // The head can only be at position 0; with a null bean or a null head, no position
        // qualifies.
        return (null != data?.head && position == 0)
    }

    override fun isFooterType(position: Int): Boolean {
        // Calls getTotalDataNum, so the footer index moves with the head: footer only puts it at
        // 1, head and footer put it at 2.
        return null != data?.footer && position == getTotalDataNum() - 1
    }

    /**
     * Holder for the listen-and-found row; bindViewHolder recognises it by class and calls
     * initData on the wrapped view.
     */
    class ConfideHomeListenAndFoundViewHolder(confideHomeListenAndFoundView: ConfideHomeListenAndFoundView) : RecyclerView.ViewHolder(confideHomeListenAndFoundView) {
        /**
         * Each nested holder has its own redirect, separate from the section's, and only its own
         * setter consults it.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        var confideHomeListenAndFoundView: ConfideHomeListenAndFoundView = confideHomeListenAndFoundView
            set(value) {
                if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 4288, arrayOf(ConfideHomeListenAndFoundView::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 4288, arrayOf(ConfideHomeListenAndFoundView::class.java), Void.TYPE)
                } else {
                    field = value
                }
            }
    }

    /**
     * Holder for the head row, created for the combined header type and filled from the bean by
     * bindViewHolder.
     */
    class HeadViewHolder(confideHeadView: ConfideHomeHeadView) : RecyclerView.ViewHolder(confideHeadView) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        var confideHeadView: ConfideHomeHeadView = confideHeadView
            set(value) {
                if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 4289, arrayOf(ConfideHomeHeadView::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 4289, arrayOf(ConfideHomeHeadView::class.java), Void.TYPE)
                } else {
                    field = value
                }
            }
    }
}
