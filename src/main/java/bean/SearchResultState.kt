package bean

/**
 * 综合搜索的结果：是否为推荐结果，以及拼好的各行
 */
class SearchResultState(val aiRecommendResult: Boolean, val listData: List<SearchResultItem>)
