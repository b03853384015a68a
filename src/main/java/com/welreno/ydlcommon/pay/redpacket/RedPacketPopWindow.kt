/*
 * Shows a full-width popup, about two thirds of the screen high, that lists red packets plus a row
 * for using none, and reports the user's choice to an OnSelectListener. Construction copies the
 * given list. initPopupwindow then inflates the layout, createView grows ll_content to one
 * RedPacketView per packet, and bindData fills each view and marks the selected one. Child 0 of
 * ll_content is not a packet slot, so packet i sits at child i + 1. Tapping a packet or the
 * rl_notUse row goes through selectRedPacket, which notifies the listener, records the index and
 * dismisses the popup.
 */
package com.welreno.ydlcommon.pay.redpacket

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.RxImageTool
import com.welreno.common.view.popupwindow.BasePopupWindow
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.utils.Utils

class RedPacketPopWindow(mActivity: Activity, dataList: ArrayList<RedPacketBean>?, onSelectListener: OnSelectListener) : BasePopupWindow(mActivity) {
    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    var list: ArrayList<RedPacketBean>? = null
    var listener: OnSelectListener? = null
    /**
     * Index of the chosen packet; -1 means none. Starting at 0 makes the first packet appear
     * checked when bindData runs.
     */
    private var selectIndex = 0

    /**
     * The list is filled before initPopupwindow because createView and bindData build and fill
     * views from it; a null dataList leaves it empty. The listener is read only on taps, so
     * assigning it afterwards is enough.
     */
    init {
        if (list == null) {
            list = ArrayList()
        } else {
            list!!.clear()
        }
        if (dataList != null) {
            list!!.addAll(dataList)
        }
        initPopupwindow()
        listener = onSelectListener
    }

    @SuppressLint("InflateParams")
    override fun initPopupwindow() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12008, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12008, arrayOf(), Void.TYPE)
        } else{
            super.initPopupwindow()
            mView = LayoutInflater.from(mContext)
                    .inflate(R.layout.redpacket_pop_layout, null, false)
            popupWindow!!.width = LinearLayout.LayoutParams.MATCH_PARENT
            // For example, a 1920-pixel screen gives 1920 * 0.66 = 1267.2, truncated to 1267
            // pixels.
            popupWindow!!.height = (Utils.getScreenHeight(mContext!!) * 0.66).toInt()
            popupWindow!!.setBackgroundDrawable(BitmapDrawable())
            popupWindow!!.setOnDismissListener(this)
            popupWindow!!.contentView = mView
            createView(mView!!)
            bindData()
            // The no-packet row reports a null bean at position -1, which bindData shows as the
            // none state.
            mView?.findViewById<RelativeLayout>(R.id.rl_notUse)?.setOnClickListener { selectRedPacket(null, -1) }
        }
    }

    private fun createView(view: View) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 12009, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 12009, arrayOf(View::class.java), Void.TYPE)
            return
        }
        val llContent: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_content)!!
        // When there are too few slots, a RedPacketView is added for each packet index with no
        // child at i + 1 yet, and childCount is re-read after each add. For example, 1 child and 3
        // packets adds three views, and only the first gets a 20 dp top margin.
        if (llContent.childCount - 1 < list!!.size) {
            for (i in 0..(list!!.size - 1)) {
                val marginTop: Int
                if (i == 0) {
                    marginTop = RxImageTool.dip2px(20F)
                } else {
                    marginTop = 0
                }
                if (i + 1 > llContent.childCount - 1) {
                    llContent.addView(RedPacketView(mContext!!, marginTop))
                }
            }
        } else {
            val count = llContent.childCount - 1 - list!!.size
            if (count != 0) {
                for (i in llContent.childCount - 1 - 1..llContent.childCount - 1 - count) {
                    llContent.removeViewAt(i)
                }
            }
        }
    }

    fun bindData() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12010, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12010, arrayOf(), Void.TYPE)
            return
        }
        // imgCheck belongs to the no-packet row, so it is visible only while selectIndex is -1.
        if (selectIndex == -1) {
            mView!!.findViewById<ImageView>(R.id.imgCheck)!!.visibility = View.VISIBLE
        } else {
            mView!!.findViewById<ImageView>(R.id.imgCheck)!!.visibility = View.INVISIBLE
        }
        val llContent: LinearLayout = mView!!.findViewById<LinearLayout>(R.id.ll_content)!!
        list!!.forEachIndexed { index, data ->
            val view = llContent.getChildAt(index + 1)
            if (view is RedPacketView) {
                // Each view gets a callback into selectRedPacket with its own index and is checked
                // only when that index equals selectIndex.
                view.initData(data, index, object : RedPacketView.ICheckedListener {
                    override fun checked(bean: RedPacketBean, position: Int) {
                        selectRedPacket(bean, position)
                    }
                })
                view.checked(selectIndex == index)
            }
        }
    }

    private fun selectRedPacket(bean: RedPacketBean?, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(bean, position), this, changeQuickRedirect, false, 12011, arrayOf(RedPacketBean::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(bean, position), this, changeQuickRedirect, false, 12011, arrayOf(RedPacketBean::class.java, Int::class.java), Void.TYPE)
            return
        }
        // The listener hears the choice before selectIndex changes and before the popup closes.
        listener?.select(bean)
        selectIndex = position
        dismiss()
    }

    /**
     * select receives null when the no-packet row was tapped.
     */
    interface OnSelectListener {
        fun select(bean: RedPacketBean?)
    }
}
