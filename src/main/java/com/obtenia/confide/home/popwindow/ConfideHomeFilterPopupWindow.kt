/*
 * Shows a full-width, content-height popup that lists filter groups in a vertical RecyclerView,
 * where each group holds items carrying a select flag. The constructor inflates the layout, makes
 * the popup focusable and dismissible by outside touch, builds the adapter and loads the given
 * groups. Selection changes inside the adapter are forwarded to filterListener.onFilterChanged
 * with the adapter's whole list. Reset clears every item's flag, rebinds the list and calls
 * onReset, while confirm and the overlay view only dismiss. filterListener is read at tap time, so
 * it can be set after construction.
 */
package com.obtenia.confide.home.popwindow

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.confide.R
import com.obtenia.confide.home.bean.ConfideHomeBodyGroupItemBean
import com.obtenia.confide.home.popwindow.adapter.ConfideHomeFilterAdapter
import com.obtenia.ydlcommon.view.SpaceItemDecorator
import com.welreno.common.tools.DimenUtils

class ConfideHomeFilterPopupWindow(context: Context,data: MutableList<ConfideHomeBodyGroupItemBean>?) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private var adapter: ConfideHomeFilterAdapter? = null

    var filterListener:FilterListener?=null

    interface FilterListener{
        fun onFilterChanged(data: MutableList<ConfideHomeBodyGroupItemBean>)
        fun onReset(data: MutableList<ConfideHomeBodyGroupItemBean>)
    }
    fun setListener(lister: FilterListener){
        this.filterListener=lister
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.confide_fillter_popup_window, null)

        setContentView(contentView)

        isFocusable = true

        // A non-null background lets the outside-touch setting below dismiss the popup on older
        // Android versions.
        setBackgroundDrawable(BitmapDrawable())

        isOutsideTouchable = true

        val rvFilter = contentView.findViewById<RecyclerView>(R.id.rv_filter)

        initAdapter(context, rvFilter)

        adapter?.setNewData(data)

        inputMethodMode = INPUT_METHOD_NEEDED//出现软键盘 键盘输入法

        contentView.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            dismiss()
        }

        contentView.findViewById<View>(R.id.btnReset).setOnClickListener {
            // Clears flags in place on the adapter's own list; a group whose data is null is
            // skipped.
            adapter?.data?.forEach { it.data?.forEach { it.select = false } }
            // Passing the same list back makes the adapter rebind, so the cleared checks disappear
            // from screen.
            adapter?.setNewData(adapter?.data)
            adapter?.data?.let { filterListener?.onReset(it) }
        }

        contentView.findViewById<View>(R.id.v_zhezhao).setOnClickListener {
            dismiss()
        }



    }

    private fun initAdapter(context: Context, rvFilter: RecyclerView){
        if (rvFilter.adapter==null){
            adapter= ConfideHomeFilterAdapter()
            // Sends the entire list rather than the changed item, so the listener must scan the
            // select flags itself.
            adapter?.mFilterListener = {
                adapter?.data?.let { filterListener?.onFilterChanged(it) }//list item selected
            }
            rvFilter.adapter = adapter
            rvFilter.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvFilter.addItemDecoration(SpaceItemDecorator(DimenUtils.dp2px(8f),3))
        }
    }

}
