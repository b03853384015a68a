package model

/**
 * 搜索页的一组热门测评（旧版搜索页不再使用）
 */
data class HotSearchGroup(
    var title: String? = null
)
