package chatmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 可预约时间的一格：type 1 为约满，2 为可约；blockTime 为显示的时间段
 */
class TimeItem(var blockTime: String? = null, var type: Int = 2) : MultiItemEntity {
    override fun getItemType(): Int = type
}
