package bean

/**
 * 联想词结果
 */
data class SearchResultBean(
    var search_suggests: List<SearchSuggestBean> = emptyList()
)
