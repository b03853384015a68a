package model

/**
 * 搜索页底部的功能词（热门搜索词）
 */
data class BottomWordItem(
    var word: String? = null
)
