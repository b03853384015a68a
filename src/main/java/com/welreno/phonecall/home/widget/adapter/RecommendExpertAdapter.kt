/*
 * Serves a set of prebuilt views as ViewPager pages. The adapter keeps its own copy of the view
 * list in datas, which the constructor fills and updataItems replaces, and every page method reads
 * that copy. instantiateItem adds the stored view to the pager and returns the view itself as the
 * page key, so isViewFromObject compares the two directly and destroyItem removes the key as a
 * view. getItemPosition looks the key up in datas, so a notifyDataSetChanged drops any page whose
 * view has left the list.
 */
package com.welreno.phonecall.home.widget.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RecommendExpertAdapter(mContext: Context, dataList: List<View>) : PagerAdapter() {

    companion object {

        /**
         * PatchProxy checks this hook in each guarded method, and while it stays null the local
         * bodies run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 数据集
     */
    private var datas: List<View>? = null
    /**
     * 上下文
     */
     var mContext: Context = mContext
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, RecommendExpertAdapter.changeQuickRedirect, false, 4461, arrayOf<Class<*>>(Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, RecommendExpertAdapter.changeQuickRedirect, false, 4461, arrayOf<Class<*>>(Context::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    /**
     * view 's list
     */
     var dataList: List<View> = dataList
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, RecommendExpertAdapter.changeQuickRedirect, false, 4462, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, RecommendExpertAdapter.changeQuickRedirect, false, 4462, arrayOf<Class<*>>(List::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * datas is still null here because its initializer runs first, so init() creates the list and
     * the constructor's views are copied into it; later changes to the passed list are not seen by
     * the adapter.
     */
    init {
        init()
        (datas as ArrayList<View>).addAll(dataList)
    }

    private fun init() {
        if (PatchProxy.isSupport(arrayOf(), this, RecommendExpertAdapter.changeQuickRedirect, false, 4455, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, RecommendExpertAdapter.changeQuickRedirect, false, 4455, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // datas is created on the first call and emptied on later ones, so each refill
            // replaces the contents rather than appending to them.
            if (datas == null)
                datas = ArrayList()
            else {
                (datas as ArrayList<View>).clear()
            }
        }
    }

    fun updataItems(dataList: List<View>) {
        if (PatchProxy.isSupport(arrayOf(dataList), this, RecommendExpertAdapter.changeQuickRedirect, false, 4456, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dataList), this, RecommendExpertAdapter.changeQuickRedirect, false, 4456, arrayOf<Class<*>>(List::class.java), Void.TYPE)
        } else {
            init()
            (datas as ArrayList<View>).addAll(dataList)
            // This triggers a pass in which the pager asks getItemPosition about every current
            // page.
            this.notifyDataSetChanged()
        }
    }

    override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
        return if (PatchProxy.isSupport(arrayOf(view, `object`), this, RecommendExpertAdapter.changeQuickRedirect, false, 4457, arrayOf<Class<*>>(View::class.java, Any::class.java), Boolean::class.javaPrimitiveType)) {
            java.lang.Boolean::class.java.cast(PatchProxy.accessDispatch(arrayOf(view, `object`), this, RecommendExpertAdapter.changeQuickRedirect, false, 4457, arrayOf<Class<*>>(View::class.java, Any::class.java), Boolean::class.javaPrimitiveType))!!.booleanValue()
        } else view == `object`
    }

    /**
     * The count is the size of the copied list, not of dataList.
     */
    override fun getCount(): Int {
        return if (PatchProxy.isSupport(arrayOf(), this, RecommendExpertAdapter.changeQuickRedirect, false, 4458, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
            Integer::class.java.cast(PatchProxy.accessDispatch(arrayOf(), this, RecommendExpertAdapter.changeQuickRedirect, false, 4458, arrayOf<Class<*>>(), Int::class.javaPrimitiveType))!!.toInt()
        } else datas!!.size

    }

    /**
     * This method is not routed through PatchProxy. For example, a view now at index 2 returns 2
     * and its page moves there, while a view no longer in datas returns POSITION_NONE and the
     * pager destroys its page.
     */
    override fun getItemPosition(`object`: Any?): Int {
        val index = datas!!.indexOf(`object`)
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup?, position: Int): Any {
        if (PatchProxy.isSupport(arrayOf(container, position), this, RecommendExpertAdapter.changeQuickRedirect, false, 4459, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.javaPrimitiveType!!), Any::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(container, position), this, RecommendExpertAdapter.changeQuickRedirect, false, 4459, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.javaPrimitiveType!!), Any::class.java)
        } else {
            // A view can have only one parent, so a page view must not already be attached
            // elsewhere when it is added here.
            val view = datas!![position]
            container!!.addView(view)
            return view
        }
    }

    override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {
        if (PatchProxy.isSupport(arrayOf(container, position, `object`), this, RecommendExpertAdapter.changeQuickRedirect, false, 4460, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.javaPrimitiveType!!, Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(container, position, `object`), this, RecommendExpertAdapter.changeQuickRedirect, false, 4460, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.javaPrimitiveType!!, Any::class.java), Void.TYPE)
        } else {
            container!!.removeView(`object` as View)
        }
    }
}
