/*
 * Wraps a query's matched entries; built without a list, objects starts empty.
 */
package wiki

/**
 * 百科查询的结果：匹配的词条，最相关的在前
 */
data class WikiResult(
    var objects: List<WikiItem> = emptyList()
) {
    data class WikiItem(
        var id: String = "",
        var cate_id: String = "",
        var title: String = "",
        var intro: String = ""
    )
}
