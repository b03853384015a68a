/*
 * Shows a full-width popup with a titled three-column grid of goods that the user can select. The
 * constructor copies goodsList and selectedGoodsList into popup-owned lists and hands those copies
 * to ConfideHomeGoodAdapter, which reports selection changes. Those reports are forwarded to
 * listener.onSelectionChanged. Reset asks the adapter to clear its selection and then passes the
 * popup's selectedGoods list to onReset. Confirm and the overlay view only dismiss.
 */
package com.obtenia.confide.home.popwindow

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.confide.R
import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean
import com.obtenia.confide.home.popwindow.adapter.ConfideHomeGoodAdapter
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.view.SpaceItemDecorator
import com.welreno.common.tools.DimenUtils

class ConfideHomeGoodPopupWindow(context: Context,goodsList: ArrayList<ConfideHomeFilterItemBean>,selectedGoodsList: ArrayList<ConfideHomeFilterItemBean>) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {


    var listener:GoodListener?=null

    private var goods: ArrayList<ConfideHomeFilterItemBean>? = null

    private var selectedGoods: ArrayList<ConfideHomeFilterItemBean>? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.confide_good_popup_window, null)

        setContentView(contentView)

        isFocusable = true

        setBackgroundDrawable(BitmapDrawable())

        isOutsideTouchable = true

        val rvGood = contentView.findViewById<RecyclerView>(R.id.rvGood)

        contentView.findViewById<TextView>(R.id.tv_title).text=context.getString(R.string.platform_common_expertise)

        // Refills a popup-owned list so the adapter works on its own copy rather than the caller's
        // goodsList.
        if (goods == null) {
            goods = ArrayList()
        } else {
            goods!!.clear()
        }
        goods!!.addAll(goodsList)

        if (selectedGoods == null) {
            selectedGoods = ArrayList()
        } else {
            selectedGoods!!.clear()
        }
        // The adapter receives this same instance, so onReset below reports whatever the adapter
        // left in it.
        selectedGoods!!.addAll(selectedGoodsList)

        // Stays null if rvGood already had an adapter, and then the reset button has nothing to
        // clear.
        var goodAdapter: ConfideHomeGoodAdapter? = null
        if (rvGood.adapter==null){
            val adapter= ConfideHomeGoodAdapter(context,goods!!,selectedGoods!!)
            goodAdapter = adapter
            // The lambda's argument is passed straight through; the popup does not copy or filter
            // it.
            adapter.setMSelectGoodListener {
                listener?.onSelectionChanged(it)
            }
            rvGood.adapter = goodAdapter
            rvGood.layoutManager = GridLayoutManager(context, 3,GridLayoutManager.VERTICAL, false )
            rvGood.addItemDecoration(SpaceItemDecorator(DimenUtils.dp2px(8f),3))
        }



        inputMethodMode = INPUT_METHOD_NEEDED//出现软键盘 键盘输入法

        contentView.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            dismiss()
        }

        //设置重置事件
        contentView.findViewById<Button>(R.id.btnReset).setOnClickListener {
            // Returns early when ClickUtils reports a fast repeat tap, so a quick burst of taps
            // runs one reset.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            goodAdapter?.cleanSelectedGoods()
            // The !! cannot fail here because init assigned selectedGoods before any click can
            // occur.
            listener?.onReset(selectedGoods!!)
        }

        contentView.findViewById<View>(R.id.v_zhezhao).setOnClickListener {
            dismiss()
        }



    }

    /**
     * Both callbacks receive a selected list of the same type, and onReset carries the popup's
     * list after the adapter has cleared it.
     */
    interface GoodListener{
        fun onSelectionChanged(selectedList: ArrayList<ConfideHomeFilterItemBean>)
        fun onReset(selectedList: ArrayList<ConfideHomeFilterItemBean>)
    }
}
