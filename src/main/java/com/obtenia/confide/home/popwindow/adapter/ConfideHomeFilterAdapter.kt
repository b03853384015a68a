/*
 * Shows each filter group as a title above a two-column grid of options, drawn by
 * ConfideHomeFilterItemAdapter. Inside a group, at most one option is selected, and tapping it
 * again clears it. Selection lives in the `select` flags of the group's own data list, and every
 * tap then calls mFilterListener so the owner can react.
 */
package com.obtenia.confide.home.popwindow.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.confide.R
import com.obtenia.confide.home.bean.ConfideHomeBodyGroupItemBean

class ConfideHomeFilterAdapter : BaseQuickAdapter<ConfideHomeBodyGroupItemBean, BaseViewHolder>(R.layout.confide_fillter_item) {

    var mFilterListener: (()-> Unit)? = null

    public override fun convert(holder: BaseViewHolder?, bean: ConfideHomeBodyGroupItemBean?) {

        holder?.setText(R.id.title, bean?.title)
        // A new child adapter is built on every bind, so the bean's data list, not the adapter,
        // keeps the selection across rebinds.
        val adapter = ConfideHomeFilterItemAdapter()
        val rvItem: RecyclerView? = holder?.getView(R.id.rv_item)
        rvItem?.layoutManager =
            GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false)
        rvItem?.adapter = adapter

        //设置数据
        adapter.setNewData(bean?.data)

        //设置单击的事件
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data
            //选择和未选择判断
            if (!data[position].select) {
                //未选择 将所有的未选择
                data.forEach {
                    it.select = false
                }
                //选择自己
                data[position].select = true
                // Passing the same list back to setNewData makes the grid redraw with the changed
                // flags.
                adapter.setNewData(data)
            } else {
                //选择  设置为未选择
                data[position].select = false
                adapter.setNewData(data)
            }
            // The listener fires on both selecting and clearing, with no arguments, so the owner
            // must read the flags itself.
            mFilterListener?.invoke()
        }
    }
}
