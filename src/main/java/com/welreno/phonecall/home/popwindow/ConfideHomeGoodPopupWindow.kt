/*
 * Popup window for choosing the "擅长方向" filter entries in a three-column grid. The constructor
 * copies both given lists, so the caller's lists are never handed to the adapter. The adapter
 * works on the internal selected copy. Confirm passes that copy to onGoodSelectedListener and
 * dismisses the popup. Reset asks the adapter to clear its selection. Tapping v_zhezhao dismisses
 * without reporting anything.
 */
package com.welreno.phonecall.home.popwindow

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeFiterItemBean
import com.welreno.phonecall.home.popwindow.adapter.ConfideHomeGoodAdapter
import com.welreno.ydlcommon.view.SpaceItemDecorator

/**
 * @purpose  筛选popupwindow选择擅长方向
 */
class ConfideHomeGoodPopupWindow(context: Context, goodsList: ArrayList<ConfideHomeFiterItemBean>, selectedGoodsList: ArrayList<ConfideHomeFiterItemBean>) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT){

    private var goodsList :ArrayList<ConfideHomeFiterItemBean>? = null
    private var selectedGoodsList :ArrayList<ConfideHomeFiterItemBean>? = null
    var onGoodSelectedListener : OnGoodSelectedListener? = null
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.confidehome_good_popup_window, null)
        contentView = view
        isFocusable = true// 设置PopupWindow可获得焦点
        // An empty non-null background, together with isOutsideTouchable, lets touches outside
        // close the popup.
        setBackgroundDrawable(BitmapDrawable())
        val rvGood = view.findViewById<RecyclerView>(R.id.rvGood)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "擅长方向"
        this.goodsList = ArrayList<ConfideHomeFiterItemBean>()
        // Copying here means later changes in the popup do not alter the caller's list.
        this.goodsList!!.addAll(goodsList)
        this.selectedGoodsList = ArrayList<ConfideHomeFiterItemBean>()
        this.selectedGoodsList!!.addAll(selectedGoodsList)
        isOutsideTouchable = true
        var goodAdapter : ConfideHomeGoodAdapter? = null
        // rvGood comes from a freshly inflated layout, so this branch runs and goodAdapter is set
        // for the reset button.
        if (rvGood.adapter == null) {
            goodAdapter = ConfideHomeGoodAdapter(context, this.goodsList!!, this.selectedGoodsList!!)
            rvGood.adapter = goodAdapter
            rvGood.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            // 8dp gaps sized for the three grid columns.
            rvGood.addItemDecoration(SpaceItemDecorator(RxImageTool.dp2px(8f), 3))
        }
        // Lets the popup take input focus when a soft keyboard is needed.
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
               // Sends the same list object that was given to the adapter, not a fresh copy.
               onGoodSelectedListener?.onGoodSelected(this@ConfideHomeGoodPopupWindow.selectedGoodsList!!)
                dismiss()
            }
        })
        // Loaded from assets on every construction; createFromAsset throws if the font file is
        // absent.
        val tf = Typeface.createFromAsset(context.assets, "font/appleStyle.ttf")
        view.findViewById<Button>(R.id.btnConfirm).typeface = tf
        view.findViewById<Button>(R.id.btnReset).typeface = tf
        view.findViewById<Button>(R.id.btnReset).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                goodAdapter?.cleanSelectedGoods()

            }
        })
        view.findViewById<View>(R.id.v_zhezhao).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    /**
     * Receives the selected entries when the user confirms.
     */
    interface OnGoodSelectedListener {
        fun onGoodSelected(selectedGoodsList: ArrayList<ConfideHomeFiterItemBean>)
    }
}
