/*
 * Renders calendar days in three layouts chosen by itemType 1, 2 or 3, as registered in init.
 * convert fills in the week and date text for those three types and sets nothing for any other
 * type.
 */
package com.welreno.im.ui.adapter

import chatmodel.CalendarDayItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.im.R

/**
 * <pre>
 *     desc   : 日历表
 * </pre>
 */
class ImCalendarAdapter(data: MutableList<CalendarDayItem>) : BaseMultiItemQuickAdapter<CalendarDayItem, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.im_item_calendar_view_empty)
        addItemType(2, R.layout.im_item_calendar_view)
        addItemType(3, R.layout.im_item_calendar_view_select)
    }

    override fun convert(helper: BaseViewHolder?, item: CalendarDayItem) {
        // All three layouts therefore need views with the ids week and date, because each type
        // writes to both.
        when (item.itemType) {
            1, 2, 3 -> {
                helper?.setText(R.id.week, item.week)
                helper?.setText(R.id.date, item.date)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
