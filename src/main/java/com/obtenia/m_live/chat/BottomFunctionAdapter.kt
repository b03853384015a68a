/*
 * Binds each FunctionType to one row of the layout, setting its icon from res and its label from
 * showName; a null item leaves the recycled row as it was.
 */
package com.obtenia.m_live.chat

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obtenia.m_live.R

class BottomFunctionAdapter(data: MutableList<FunctionType>) : BaseQuickAdapter<FunctionType, InputFunctionVieHolder>(R.layout.item_view_live_input_function, data) {
    override fun convert(helper: InputFunctionVieHolder, item: FunctionType?) {
        item?.let {
            helper.getView<ImageView>(R.id.icon).setImageResource(it.res)
            helper.getView<TextView>(R.id.text).text = it.showName
        }
    }
}
