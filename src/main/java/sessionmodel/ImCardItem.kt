/*
 * A multi-type list entry: getItemType returns type, which selects the row layout. type defaults
 * to 1.
 */
package sessionmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 即时聊天卡片里的一个可预约时间：time 为日期时间，status 为预约状态文字，type 选布局（1 或 2）
 */
class ImCardItem(var type: Int = 1, var time: String? = null, var status: String? = null) : MultiItemEntity {
    override fun getItemType(): Int = type
}
