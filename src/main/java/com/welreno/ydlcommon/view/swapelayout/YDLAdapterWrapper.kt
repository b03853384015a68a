/*
 * Wraps an inner RecyclerView adapter and appends one "load more" footer item after its items,
 * passing every other position to the inner adapter. In grid mode getItemCount pads the last row
 * with extra cells so the footer starts a new row, and onBindViewHolder hides those cells and
 * binds only the inner adapter's real positions. setLoadItemState records the footer status and
 * writes text and progress-bar visibility into the single kept WrapperHolder. Clicking the footer
 * forwards to the FooterCallBack, but only in status 3. Most methods first ask PatchProxy whether
 * a redirect exists for their numeric id and, if so, return its dispatch result instead of running
 * their own body.
 */
package com.welreno.ydlcommon.view.swapelayout

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.R

/**
 * Also listens for clicks on the footer view, since onCreateViewHolder registers this wrapper as
 * that view's listener.
 */
class YDLAdapterWrapper(private val mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns the private constant 1 unless a PatchProxy redirect supplies another value.
         */
        fun getADAPTER_TYPE_LINEAR(): Int {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12289, arrayOfNulls(0), Integer.TYPE)) {
                return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12289, arrayOfNulls(0), Integer.TYPE) as Int
            } else {
                return ADAPTER_TYPE_LINEAR
            }
        }

        fun getADAPTER_TYPE_GRID(): Int {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12290, arrayOfNulls(0), Integer.TYPE)) {
                return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12290, arrayOfNulls(0), Integer.TYPE) as Int
            } else {
                return ADAPTER_TYPE_GRID
            }
        }

        private val ADAPTER_TYPE_LINEAR = 1

        private val ADAPTER_TYPE_GRID = 2

        /**
         * Equals 1073741823; if the inner adapter returned this same view type, onCreateViewHolder
         * would build a footer for that position instead of calling the inner adapter.
         */
        private val ITEM_TYPE_LOAD = Integer.MAX_VALUE / 2

    }

    /**
     * No notify is sent, so the new type only affects the next getItemCount; every value other
     * than 1 takes the grid branch there.
     */
    fun setAdapterType(adapterType: Int) {
        if (this.mAdapterType != adapterType) {
            mAdapterType = adapterType
        }
    }

    /**
     * Used as the divisor when padding the last grid row, so it should be set before the wrapper
     * is counted in grid mode with the footer shown.
     */
    fun setSpanCount(spanCount: Int) {
        if (spanCount != this.mSpanCount) {
            mSpanCount = spanCount
        }
    }


    private var mFooterCallBack: FooterCallBack? = null

    private var mWrapperHolder: WrapperHolder? = null

    /**
     * 是否显示最后的加载更多Item
     */
    private var mShowLoadItem = true

    /**
     * Starts as linear, so a wrapper with no setAdapterType call adds just one footer and no
     * padding.
     */
    private var mAdapterType = ADAPTER_TYPE_LINEAR

    private var mSpanCount: Int = 0

    /**
     * Last status passed to setLoadItemState, starting at 1; onClick reads it and
     * onCreateViewHolder reapplies it to a replacing holder.
     */
    private var STATUS_FOOTER = 1

    fun setUIText(uiText: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(uiText), this, changeQuickRedirect, false, 12295, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(uiText), this, changeQuickRedirect, false, 12295, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            this.uiText = uiText
        }
    }

    /**
     * Stores a drawable resource id that setMoreDrawable later loads.
     */
    fun setUIDrawable(drawable: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(drawable), this, changeQuickRedirect, false, 12296, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(drawable), this, changeQuickRedirect, false, 12296, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
        } else {
            this.uiDrawable = drawable
        }
    }

    private var uiText = ""

    //初始化是空
    private var uiDrawable: Int? = 0


    /**
     * Only ITEM_TYPE_LOAD is handled here; every other view type, including those for padding
     * cells, is created by the inner adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (PatchProxy.isSupport(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 12297, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), RecyclerView.ViewHolder::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 12297, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), RecyclerView.ViewHolder::class.java) as RecyclerView.ViewHolder
        } else if (viewType == ITEM_TYPE_LOAD) {
            // Each request inflates a new load holder and only the latest one is kept. setLoadItemState
            // writes to that instance, and while it is null those updates change no view. A holder
            // that replaces an earlier one starts with the current status.
            val replacing = mWrapperHolder != null
            // Inflated without a parent, so no root layout params are applied from the
            // RecyclerView.
            val view = View.inflate(parent.context, R.layout.swipelayout_item_load_more, null)
            // The whole footer row is clickable and routes to onClick.
            view.setOnClickListener(this)
            mWrapperHolder = WrapperHolder(view)
            if (replacing) setLoadItemState(STATUS_FOOTER)
            mWrapperHolder!!
        } else {
            mAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * The footer position is skipped, so its content comes only from setLoadItemState. For
     * example, span 3 with 7 inner items gives 10 positions: 0 to 6 are bound by the inner
     * adapter, 7 and 8 are hidden padding, and 9 is the footer.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(holder, Integer.valueOf(position)), this, changeQuickRedirect, false, 12298, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(holder, Integer.valueOf(position)), this, changeQuickRedirect, false, 12298, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Integer.TYPE), Void.TYPE)
        } else if (!mShowLoadItem || position != itemCount - 1) {
            // Visibility is set back to VISIBLE because a recycled holder may have been hidden as
            // padding earlier.
            if (position < mAdapter.itemCount) {
                if (holder.itemView != null) {
                    holder.itemView.visibility = View.VISIBLE
                }
                mAdapter.onBindViewHolder(holder, position)
            } else {
                // This toggle applies to every holder placed in a padding cell, including holders
                // created by the inner adapter.
                if (holder.itemView != null) {
                    holder.itemView.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * This notifies the inner adapter and this wrapper.
     */
    fun refresh() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12299, arrayOfNulls(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12299, arrayOfNulls(0), Void.TYPE)
        } else {
            // The inner adapter is notified first, then this wrapper, so observers of both see the
            // change.
            mAdapter.notifyDataSetChanged()
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12300, arrayOfNulls(0), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12300, arrayOfNulls(0), Integer.TYPE) as Int
        } else {
            var itemCount = 0
            // Linear mode adds at most one item; for example, 5 inner items with the footer shown
            // count as 6.
            itemCount = if (mAdapterType == ADAPTER_TYPE_LINEAR) {
                if (mShowLoadItem) mAdapter.itemCount + 1 else mAdapter.itemCount
            } else {
                if (!mShowLoadItem) {
                    mAdapter.itemCount
                } else {// 如果GridLayoutManager时显示加载更多，先补齐最后一行再添加加载更多item
                    // With 7 items and span 3, leftItemPos is 1, giving 7 + 1 + 2 = 10. With 6
                    // items it is 0, giving 7, because the last row is already full.
                    val leftItemPos = mAdapter.itemCount % mSpanCount
                    if (leftItemPos == 0) mAdapter.itemCount + 1 else mAdapter.itemCount + 1 + (mSpanCount - leftItemPos)
                }
            }
            return itemCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        val itemViewType: Int
        itemViewType = if (PatchProxy.isSupport(arrayOf<Any>(Integer.valueOf(position)), this, changeQuickRedirect, false, 12301, arrayOf<Class<*>>(Integer.TYPE), Integer.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(Integer.valueOf(position)), this, changeQuickRedirect, false, 12301, arrayOf<Class<*>>(Integer.TYPE), Integer.TYPE) as Int
        } else {
            // getItemCount is recomputed on each call. Padding positions are passed to the inner
            // adapter's getItemViewType even though they lie past its items, which is why padding
            // holders come from the inner adapter.
            if (mShowLoadItem && position == itemCount - 1) ITEM_TYPE_LOAD else mAdapter.getItemViewType(position)
        }
        return itemViewType
    }

    /**
     * 设置加载更多Item是否显示
     *
     * @param isShow
     */
    fun setLoadItemVisibility(isShow: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(isShow), this, changeQuickRedirect, false, 12302, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(isShow), this, changeQuickRedirect, false, 12302, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        } else {
            // Only a real change triggers a full notify, so repeated calls with the same value
            // cost nothing.
            if (mShowLoadItem != isShow) {
                mShowLoadItem = isShow
                notifyDataSetChanged()
            }
        }
    }

    //加载封装状态

    fun setLoadItemState(loadStatus: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(loadStatus), this, changeQuickRedirect, false, 12303, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(loadStatus), this, changeQuickRedirect, false, 12303, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
        } else {
            // The status is stored before any view is touched, so it persists while no holder
            // exists. Values other than 1, 2 or 3 are stored but change no view.
            STATUS_FOOTER = loadStatus
            when (loadStatus) {
                1//可以上拉加载更多

                -> {
                    if (mWrapperHolder != null)
                        // Status 1 shows "pull up to load more", clears the compound drawable and
                        // hides the progress bar.
                        mWrapperHolder!!.setLoadText("上拉加载更多")
                    if (mWrapperHolder != null)
                        mWrapperHolder!!.setNullDrawable()

                    if (mWrapperHolder != null)
                        mWrapperHolder!!.setLoadPbVisibility(false)
                }

                2//正在加载
                -> {
                    if (mWrapperHolder != null)
                        // Status 2 shows "loading..." with the progress bar visible.
                        mWrapperHolder!!.setLoadText("正在加载...")
                    if (mWrapperHolder != null)
                        mWrapperHolder!!.setNullDrawable()

                    if (mWrapperHolder != null)
                        mWrapperHolder!!.setLoadPbVisibility(true)
                }
                3//没有更多数据
                -> {
                    if (mWrapperHolder != null)
                        // Status 3 shows "no more data..." and hides the progress bar; this is the
                        // only status in which a footer click reaches the callback.
                        mWrapperHolder!!.setLoadText("没有更多数据...")
                    if (mWrapperHolder != null)
                        mWrapperHolder!!.setNullDrawable()

                    if (mWrapperHolder != null)
                        mWrapperHolder!!.setLoadPbVisibility(false)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12304, arrayOf<Class<*>>(android.view.View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12304, arrayOf<Class<*>>(android.view.View::class.java), Void.TYPE)
        } else {
            // Clicks while the status is 1 or 2 are ignored, as are clicks when no callback is
            // set.
            if (3 == STATUS_FOOTER) {
                if (null != mFooterCallBack)
                    mFooterCallBack!!.click()
            }
        }
    }

    fun setFooterCallBack(footerCallBack: FooterCallBack) {
        if (PatchProxy.isSupport(arrayOf<Any>(footerCallBack), this, changeQuickRedirect, false, 12305, arrayOf<Class<*>>(YDLAdapterWrapper.FooterCallBack::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(footerCallBack), this, changeQuickRedirect, false, 12305, arrayOf<Class<*>>(YDLAdapterWrapper.FooterCallBack::class.java), Void.TYPE)
        } else {
            // Replaces any earlier callback; only one is kept.
            this.mFooterCallBack = footerCallBack
        }
    }

    /**
     * Receives footer clicks made while the status is 3.
     */
    interface FooterCallBack {
        fun click()
    }

    /**
     * Declared inner so it can read the wrapper's uiDrawable.
     */
    inner class WrapperHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setLoadText(text: CharSequence) {
            if (PatchProxy.isSupport(arrayOf<Any>(text), this, changeQuickRedirect, false, 12291, arrayOf<Class<*>>(CharSequence::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(text), this, changeQuickRedirect, false, 12291, arrayOf<Class<*>>(CharSequence::class.java), Void.TYPE)
            } else {
                // The view is looked up on each call; if the layout has no such id, the text is
                // left unchanged.
                val tv = itemView.findViewById(R.id.item_load_tv) as TextView?
                if (tv != null)
                    tv.setText(text)
            }
        }

        fun setMoreDrawable() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12292, arrayOfNulls(0), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12292, arrayOfNulls(0), Void.TYPE)
            } else {
                // Reads the resource id stored by setUIDrawable and places it as the TextView's
                // right-hand drawable.
                val nullBmp = itemView.context.resources.getDrawable(uiDrawable!!)
                nullBmp.setBounds(0, 0, nullBmp.minimumWidth, nullBmp.minimumHeight)
                (itemView.findViewById(R.id.item_load_tv) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, nullBmp, null)
            }
        }

        /**
         * Clears all four compound drawables, removing any drawable set by setMoreDrawable.
         */
        fun setNullDrawable() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12293, arrayOfNulls(0), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12293, arrayOfNulls(0), Void.TYPE)
            } else {
                (itemView.findViewById(R.id.item_load_tv) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }

        fun setLoadPbVisibility(visible: Boolean) {
            if (PatchProxy.isSupport(arrayOf<Any>(visible), this, changeQuickRedirect, false, 12294, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(visible), this, changeQuickRedirect, false, 12294, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            } else {
                // GONE rather than INVISIBLE, so a hidden progress bar takes no layout space in
                // the footer row.
                val pb = itemView.findViewById(R.id.item_load_pb) as ProgressBar?
                pb?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
