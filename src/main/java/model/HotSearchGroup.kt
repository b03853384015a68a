package model

/**
 * 搜索页的一组热门榜单：type 1 为热搜榜，4 为测评榜，functionWordList 为榜上的词（旧版搜索页不再使用）
 */
data class HotSearchGroup(
    var title: String? = null,
    var type: Int = 0,
    var functionWordList: List<BottomWordItem> = emptyList()
)
