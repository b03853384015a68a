/*
 * Supplies a single-row section that shows a ConfideHomeRecentView filled from the bean stored by
 * setData. The row count is fixed at one, and every position maps to view type 10002. isBelongTo
 * claims that type by decimal prefix, so onCreateViewHolder builds the recent view for any type
 * routed here. bindViewHolder passes the whole bean to that view, so setData has to run before the
 * first bind. Setters and most methods first check PatchProxy and forward to accessDispatch when a
 * redirect exists for their method id.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeRecentView
import com.welreno.ydlcommon.adapter.section.Section

class ConfideHomeRecentConfideSection(context: Context, confideHomeEvent: IConfideHomeEvent) : Section<RecyclerView.ViewHolder>(0) {
    companion object {
        // Hotfix redirect consulted before each patched method runs
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Stays null until setData runs; the count and type methods ignore it, but bindViewHolder
     * dereferences it with !!.
     */
    private var data: ConfideHomeDataBean? = null
    /**
     * When PatchProxy.isSupport reports a redirect for this setter's id, the value goes to
     * accessDispatch and the field keeps its old value; otherwise the field is assigned.
     */
    var context: Context = context
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 4305, arrayOf(Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 4305, arrayOf(Context::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var confideHomeEvent: IConfideHomeEvent = confideHomeEvent
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 4306, arrayOf(IConfideHomeEvent::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 4306, arrayOf(IConfideHomeEvent::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    override fun getSectionId(): Int {
        return 10002
    }

    /**
     * Only stores the reference; getTotalDataNum does not depend on it, so the single row is
     * reported even while data is null.
     */
    fun setData(data: ConfideHomeDataBean) {
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 4301, arrayOf(ConfideHomeDataBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 4301, arrayOf(ConfideHomeDataBean::class.java), Void.TYPE)
            return
        }
        this.data = data
    }

    /**
     * Only ConsultViewHolder instances are bound; the when has no else branch, so any other holder
     * passes through unchanged.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 4302, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 4302, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        when (holder) {
            is ConsultViewHolder -> holder.consultView.initData(data!!)
        }
    }

    /**
     * Always one row, whether or not data is set and whatever it holds.
     */
    override fun getTotalDataNum(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // Returned for every position with no combineType, so the only type this section produces
        // is exactly 10002.
        return 10002
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (PatchProxy.isSupport(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 4303, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), RecyclerView.ViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 4303, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), RecyclerView.ViewHolder::class.java) as RecyclerView.ViewHolder
        }
        // viewType is not checked, so any type that isBelongTo routes here yields a recent view
        // holder.
        return ConsultViewHolder(ConfideHomeRecentView(context, confideHomeEvent))
    }

    override fun isBelongTo(viewType: Int): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(viewType), this, changeQuickRedirect, false, 4304, arrayOf(Int::class.javaPrimitiveType), java.lang.Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(viewType), this, changeQuickRedirect, false, 4304, arrayOf(Int::class.javaPrimitiveType), java.lang.Boolean::class.javaPrimitiveType) as Boolean
        }
        // Prefix match on the decimal string: 10002 and 100021 belong here, 10006 does not.
        return viewType.toString().startsWith(10002.toString())
    }


    override fun isHeadType(position: Int): Boolean {
        // This section has no head or footer rows, so this check and isFooterType answer false for
        // every position.
        return false
    }

    override fun isFooterType(position: Int): Boolean {
        return false
    }

    /**
     * Wraps the recent view; its setter forwards through the holder's own redirect when one is set
     * for its id, and otherwise replaces the view reference.
     */
    class ConsultViewHolder(consultView: ConfideHomeRecentView) : RecyclerView.ViewHolder(consultView) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        var consultView: ConfideHomeRecentView = consultView
            set(value) {
                if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 4300, arrayOf(ConfideHomeRecentView::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 4300, arrayOf(ConfideHomeRecentView::class.java), Void.TYPE)
                } else {
                    field = value
                }
            }
    }
}
