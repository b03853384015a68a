package bean

/**
 * 一个热搜词
 */
data class HotKeywordBean(
    var keyword: String? = null
)
