/*
 * Adds one trailing row to the sectioned home list: a ConfideHomeFooterView wired to the
 * IConfideHomeEvent listener given at construction. The row always reports type 19999, which
 * isBelongTo claims and onCreateViewHolder turns into the footer view, while any other type gets
 * an inflated empty layout. Nothing is bound afterwards, so the footer view depends only on what
 * it receives when it is built.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.phonecall.R
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeFooterView
import com.welreno.ydlcommon.adapter.section.Section

/**
 * @Description:    首页 Footer section
 */

class ConfideHomeFooterSection(context: Context, private val confideHomeEvent: IConfideHomeEvent) : Section<RecyclerView.ViewHolder>(0) {


    /**
     * Context used to build the footer view or inflate the empty layout; an installed Robust patch
     * can take over the setter.
     */
    var context:Context=context
        set(context) {
            if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4287, arrayOf<Class<*>>(Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4287, arrayOf<Class<*>>(Context::class.java), Void.TYPE)
            } else {
                field = context
            }
        }

    override fun getSectionId(): Int {
        return 19999
    }

    override fun isHeadType(position: Int): Boolean {
        return false
    }

    /**
     * Returns false for every position, so the single row is never flagged as a header or a
     * footer.
     */
    override fun isFooterType(position: Int): Boolean {
        return false
    }

    override fun getTotalDataNum(): Int {
        return 1
    }

    /**
     * Prefix match on the digits 19999, so a type such as 199991 would also be claimed by this
     * section.
     */
    override fun isBelongTo(viewType: Int): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any>(Integer.valueOf(viewType)), this, changeQuickRedirect, false, 4286, arrayOf<Class<*>>(Int::class.java), Boolean::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(Integer.valueOf(viewType)), this, changeQuickRedirect, false, 4286, arrayOf<Class<*>>(Int::class.java), Boolean::class.java) as Boolean
        } else viewType.toString().startsWith(19999.toString())
    }

    /**
     * Same type for every position; with only one row, this is always the footer view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 19999
    }


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 4285, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), RecyclerView.ViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 4285, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), RecyclerView.ViewHolder::class.java) as RecyclerView.ViewHolder
        } else {
            // Only exactly 19999 builds the footer; any other type that reaches here, such as a
            // longer number that passed the prefix test, gets the empty layout instead.
            when (viewType) {
                19999 -> {
                    return ConfideHomeFooterSection.FooterViewHolder(ConfideHomeFooterView(context,confideHomeEvent))
                }
                else -> {
                    // Inflated with a null parent, so the list does not apply the layout params
                    // declared on the XML root.
                    return ConfideHomeFooterSection.EmptyViewHolder(View.inflate(context, R.layout.view_empty, null))
                }
            }
        }
    }

    /**
     * Left empty because the footer view receives its listener in its constructor and needs no
     * per-position data.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

    }

    /**
     * Fallback holder for unexpected types; it only keeps a private reference to its view.
     */
    class EmptyViewHolder(itemViews: View) : RecyclerView.ViewHolder(itemViews) {
        private var itemViews: View? = null

        init {
            this.itemViews = itemViews
        }
    }

    /**
     * Exposes the footer view through a nullable field that is set once in init.
     */
    class FooterViewHolder(itemView: ConfideHomeFooterView) : RecyclerView.ViewHolder(itemView) {
        var footerView: ConfideHomeFooterView? = null

        init {
            this.footerView = itemView
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
