package chatmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Date

/**
 * 日历表的一天：time 为那一天，week 为星期（或“今天”），date 为显示的日期；type 1 为不可选，2 为可选，3 为选中。
 * 三个列表为这一天上午、下午、晚上可约的时间段
 */
class CalendarDayItem(var time: Date? = null, var week: String? = null, var date: String? = null, var type: Int = 1) : MultiItemEntity {
    val morningList = ArrayList<TimeItem>()
    val afternoonList = ArrayList<TimeItem>()
    val nightList = ArrayList<TimeItem>()

    override fun getItemType(): Int = type
}
