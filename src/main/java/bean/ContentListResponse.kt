package bean

import entity.DynamicItem

/**
 * One page of mixed community content and how many there are in all.
 */
data class ContentListResponse(
        var list: MutableList<DynamicItem>? = null,
        var total: Int? = null
)
