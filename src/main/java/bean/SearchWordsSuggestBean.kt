package bean

/**
 * 带分组的联想词结果（旧版搜索页不再使用）
 */
data class SearchWordsSuggestBean(
    var words: List<String> = emptyList()
)
