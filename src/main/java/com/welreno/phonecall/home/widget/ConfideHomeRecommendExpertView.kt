/*
 * Shows recommended experts as ViewPager pages: initData hides the row for a null bean, otherwise
 * bindView rebinds a kept list of ConfideHomeRecommendExpertItemView pages to bean.body and
 * initAdapter passes that list to a RecommendExpertAdapter. The list is grown or trimmed rather
 * than rebuilt, so existing item views are reused. bindView must run first because it sets both
 * the list contents and playIndex, which initAdapter reads.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.adapter.RecommendExpertAdapter
import kotlinx.android.synthetic.main.confidehome_recommend_expert_view.view.*

class ConfideHomeRecommendExpertView(context: Context, private val confideHomeEvent: IConfideHomeEvent) : FrameLayout(context) {

    // Members here are shared by every instance of the view, so a playIndex written by one
    // instance is read by all of them.
    companion object {

        /**
         * PatchProxy checks this hook in each guarded call below, and while it is null the methods
         * run their own bodies.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 语音播放的下标
         */
        var playIndex: Int = 0
            get() = if (PatchProxy.isSupport(arrayOf(), this@Companion, ConfideHomeRecommendExpertView.Companion.changeQuickRedirect, false, 4428, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
                PatchProxy.accessDispatch(arrayOf(), this@Companion, ConfideHomeRecommendExpertView.Companion.changeQuickRedirect, false, 4428, arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int
            } else field
            set(value) {
                if (PatchProxy.isSupport(arrayOf(value), this@Companion, ConfideHomeRecommendExpertView.Companion.changeQuickRedirect, false, 4429, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(value), this@Companion, ConfideHomeRecommendExpertView.Companion.changeQuickRedirect, false, 4429, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE)
                } else {
                    field = value
                }
            }
    }

    // This runs before the cacheViewList and mRecommendExpertAdapter initializers below, because
    // Kotlin runs initializers and init blocks in source order, so initView must not touch those
    // fields.
    init {
        initView()
    }

    /**
     * view 的 list
     */
    private val cacheViewList = ArrayList<View>()
    private var mRecommendExpertAdapter: RecommendExpertAdapter? = null

    private fun initView() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4430, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4430, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            View.inflate(context, R.layout.confidehome_recommend_expert_view, this)
        }
    }


    fun initData(bean: ConfideHomeDataBean?) {
        if (PatchProxy.isSupport(arrayOf(bean), this, changeQuickRedirect, false, 4431, arrayOf<Class<*>>(ConfideHomeDataBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bean), this, changeQuickRedirect, false, 4431, arrayOf<Class<*>>(ConfideHomeDataBean::class.java), Void.TYPE)
        } else {
            // A null bean hides the whole row and leaves the cached pages and the adapter as they
            // were.
            if (null == bean) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                bindView(bean)
                initAdapter()
            }
        }
    }

    private fun bindView(bean: ConfideHomeDataBean) {
        if (PatchProxy.isSupport(arrayOf(bean), this, changeQuickRedirect, false, 4432, arrayOf<Class<*>>(ConfideHomeDataBean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bean), this, changeQuickRedirect, false, 4432, arrayOf<Class<*>>(ConfideHomeDataBean::class.java), Void.TYPE)
        } else {
            // This is the size before this call adds anything, so positions at or beyond it need a
            // new item view.
            val cacheSize = cacheViewList.size
            for (position in bean.body!!.indices) {
                if (bean.body!![position].confideIsPlay) {
                    // If several items are flagged, the last one wins; if none is, playIndex keeps
                    // whatever value it held before.
                    playIndex = position
                }
                // For example, a cache of 3 and a body of 5 appends views at positions 3 and 4,
                // and then all five are rebound with their item and position.
                if (cacheSize == 0) {
                    cacheViewList.add(ConfideHomeRecommendExpertItemView(context, confideHomeEvent))
                } else if (position > cacheSize - 1) {
                    cacheViewList.add(ConfideHomeRecommendExpertItemView(context, confideHomeEvent))
                }
                if (cacheViewList[position] is ConfideHomeRecommendExpertItemView) {
                    (cacheViewList[position] as ConfideHomeRecommendExpertItemView).initData(bean.body!![position], position)
                }
            }
            // Surplus pages are trimmed so the list length equals body's; a cache of 5 with a body
            // of 2 drops views 2 to 4.
            if (cacheViewList.size > bean.body!!.size) {
                cacheViewList.subList(bean.body!!.size, cacheViewList.size).clear()
            }
        }
    }

    private fun initAdapter() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4433, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4433, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // The first call creates the adapter, and later calls refresh that same adapter from
            // the current list.
            if (mRecommendExpertAdapter == null) {
                mRecommendExpertAdapter = RecommendExpertAdapter(context, cacheViewList!!)
                viewPager.adapter = mRecommendExpertAdapter
                // A limit equal to the page count keeps every page attached instead of letting the
                // pager detach distant ones.
                viewPager.offscreenPageLimit = cacheViewList!!.size
            } else {
                mRecommendExpertAdapter!!.updataItems(cacheViewList)
                mRecommendExpertAdapter!!.notifyDataSetChanged()
                viewPager.offscreenPageLimit = cacheViewList.size
            }
            // The pager opens on the page that bindView picked from the confideIsPlay flags.
            viewPager.currentItem = playIndex
        }
    }
}
