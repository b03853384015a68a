package bean

import entity.DynamicItem

/**
 * One page of mixed community content, how many there are in all, and which page it is (set by
 * the list that asked for it).
 */
data class ContentListResponse(
        var list: MutableList<DynamicItem>? = null,
        var total: Int? = null,
        var page: Int? = null
)
