package wiki

/**
 * 百科查询的条件：按关键词查
 */
data class KeywordParam(
    var keyword: String = ""
)
