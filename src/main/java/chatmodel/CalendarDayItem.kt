package chatmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Date

/**
 * 日历表的一天：week 为星期（或“今天”），date 为显示的日期；type 1 为不可选，2 为可选，3 为选中
 */
class CalendarDayItem(var day: Date? = null, var week: String? = null, var date: String? = null, var type: Int = 1) : MultiItemEntity {
    override fun getItemType(): Int = type
}
